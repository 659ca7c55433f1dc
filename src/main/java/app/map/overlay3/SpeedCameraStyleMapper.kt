/*
 * Styles speed-camera spots: the speed-camera icon, centred, with the speed-camera vision
 * addition, scaled by the owning mapper's current size and shown from minZoom up to the maximum
 * zoom.
 */
package app.map.overlay3

import app.traffic.Anchor
import com.sysazo.components.map3.render.manager.mapspot.INTMapSpotLetteringStyleMapper
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringAdditionStyle
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringLabelStyle
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringStyleInfo
import com.sysazo.components.map3.render.manager.mapspot.data.NTMapSpotData
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.trafficmap.data.map.MapConfig
import com.sysazo.local.trafficmap.data.setting.MapSpotTop

class SpeedCameraStyleMapper(private val minZoom: Float, private val owner: MapSpotStyleMapper): INTMapSpotLetteringStyleMapper {

    /**
     * The style is built fresh on every call, so a size change on the owner applies to the next
     * lookup. Every spot mapped to this mapper gets the same style.
     */
    override fun getStyle(spot: NTMapSpotData): NTMapSpotLetteringStyleInfo = NTMapSpotLetteringStyleInfo.builder()
        .labelStyle(NTMapSpotLetteringLabelStyle.icon(MapSpotTop.ORBIS.iconId, Anchor.CENTER)
            .also{
                it.addAdditionStyle(NTMapSpotLetteringAdditionStyle.speedCameraVision())
                it.setLabelScale(owner.size.scale)
            })
        .zoomRange(NTZoomRange(minZoom, MapConfig.ZOOM_MAX_LEVEL))
        .build()

}
