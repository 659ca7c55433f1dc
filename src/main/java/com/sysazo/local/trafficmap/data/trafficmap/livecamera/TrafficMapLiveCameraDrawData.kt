package com.sysazo.local.trafficmap.data.trafficmap.livecamera

/**
 * ライブカメラ表示データ
 *
 * @param liveCameraItem ライブカメラアイテム
 */
data class TrafficMapLiveCameraDrawData(
    val liveCameraItem: TrafficMapLiveCamera,
    var position: TrafficMapLiveCameraPosition? = null,
)
