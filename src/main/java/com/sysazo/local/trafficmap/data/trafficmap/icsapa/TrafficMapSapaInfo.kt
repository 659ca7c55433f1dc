package com.sysazo.local.trafficmap.data.trafficmap.icsapa

/**
 * SAPAの情報. 方向も含む.
 */
data class TrafficMapSapaInfo(val code: String, val direction: String)
