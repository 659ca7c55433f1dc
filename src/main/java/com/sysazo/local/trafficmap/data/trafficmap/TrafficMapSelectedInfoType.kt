/*
 * Sealed set of detail views the map can show after a selection, where each subtype carries its
 * own payload and passes a fixed string resource id up as typeNameRes.
 */
package com.sysazo.local.trafficmap.data.trafficmap

import app.resources.StringIds
import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapIcSapa

/**
 * 地図で選択されたあとの詳細表示タイプ
 */
sealed class TrafficMapSelectedInfoType(
    val typeNameRes: Int
) {
    data class Ic(
        val icInfo: TrafficMapIcSapa,
    ) : TrafficMapSelectedInfoType(StringIds.traffic_map_selected_info_type_ic)

    /**
     * Same payload type as Ic; only the subtype and its typeNameRes differ.
     */
    data class Sapa(
        val sapaMapInfo: TrafficMapIcSapa,
    ) : TrafficMapSelectedInfoType(StringIds.traffic_map_selected_info_type_sapa)

    data class TrafficLine(
        val pathCodeList: List<String>,
    ) : TrafficMapSelectedInfoType(StringIds.traffic_map_selected_info_type_traffic_line)
}
