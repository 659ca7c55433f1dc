package trafficmap.background

import com.sysazo.local.trafficmap.data.trafficmap.TrafficMapSelectedInfoType
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapIcSapa
import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCamera
import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter

/**
 * What CommonTileMapView reports to its owner (the traffic map view model or the tile map
 * manager): taps, scrolls, icon clicks, and the area parameters it asks for.
 */
interface TileViewListener {
    fun getParameterList(areaTag: String): List<TrafficMapParameter>
    fun getCurrentAreaCode(): String
    fun onTap()
    fun startMoveMap()
    fun onStartManualScroll()
    fun endMoveMap()
    fun onSingleTapWithMapInfoTypes(types: List<TrafficMapSelectedInfoType>)
    fun requestTrafficInfo(areaCodeList: List<String>)
    fun onClickIcIcons(mapIcInfo: TrafficMapIcSapa)
    fun onClickIcIcon(mapIcInfo: TrafficMapIcSapa)
    fun onClickSapaIcon(sapaMapInfo: TrafficMapIcSapa?)
    fun onClickOrbisIcon(orbis: TrafficMapOrbis)
    fun onClickLiveCameraIcon(liveCamera: TrafficMapLiveCamera)
    fun onClickMoveToButton(code: String)
    fun requestTrafficTextInfo(pathCodeList: List<String>)
    fun hideTrafficTextInfo()
}
