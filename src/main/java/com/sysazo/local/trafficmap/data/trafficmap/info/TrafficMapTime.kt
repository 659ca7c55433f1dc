package com.sysazo.local.trafficmap.data.trafficmap.info

import java.util.Date

/**
 * トラフィックマップ上の時間情報
 */
data class TrafficMapTime(val type: TrafficMapDateType, val date: Date)
