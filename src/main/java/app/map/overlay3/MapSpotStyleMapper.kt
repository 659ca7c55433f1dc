/*
 * A simple lettering style mapper preloaded with speed-camera and live-camera styles. Those
 * mappers read its size on every style request, so their icon scale follows this field.
 */
package app.map.overlay3

import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringSimpleStyleMapper
import com.sysazo.local.trafficmap.data.map.MapConfig
import com.sysazo.local.trafficmap.data.setting.MapSpotSize
import com.sysazo.local.trafficmap.data.setting.MapSpotTop

class MapSpotStyleMapper: NTMapSpotLetteringSimpleStyleMapper() {

    /** スタイルサイズ */
    var size: MapSpotSize = MapSpotSize.MEDIUM

    init{
        // スピードカメラ
        MapSpotTop.ORBIS.run{ putMapping(tags, SpeedCameraStyleMapper(MapConfig.ZOOM_TABLE[6], this@MapSpotStyleMapper)) }
        // ライブカメラ
        MapSpotTop.LIVE_CAMERA.run{ putMapping(tags, IconStyleMapper(iconId, MapConfig.ZOOM_TABLE[6], this@MapSpotStyleMapper), null) }
    }

}
