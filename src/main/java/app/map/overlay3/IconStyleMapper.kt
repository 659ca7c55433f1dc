/*
 * Builds the lettering style for spots drawn as a fixed icon: centred, scaled by the owning style
 * mapper's size, and shown from a minimum zoom up to the map's maximum zoom.
 */
package app.map.overlay3

import app.traffic.Anchor
import com.sysazo.components.map3.render.manager.mapspot.INTMapSpotLetteringStyleMapper
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringLabelStyle
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringStyleInfo
import com.sysazo.components.map3.render.manager.mapspot.data.NTMapSpotData
import com.sysazo.components.map3.type.NTZoomRange
import com.sysazo.local.trafficmap.data.map.MapConfig

class IconStyleMapper(private val iconId: Int, private val minZoom: Float, private val owner: MapSpotStyleMapper): INTMapSpotLetteringStyleMapper {

    /**
     * The style is built again on each call, so a change to owner.size takes effect on the next
     * lookup.
     */
    override fun getStyle(spot: NTMapSpotData): NTMapSpotLetteringStyleInfo = NTMapSpotLetteringStyleInfo.builder()
        .labelStyle(NTMapSpotLetteringLabelStyle.icon(iconId, Anchor.CENTER).also { it.setLabelScale(owner.size.scale) })
        .zoomRange(NTZoomRange(minZoom, MapConfig.ZOOM_MAX_LEVEL))
        .build()

}
