/*
 * Holds the parsed current traffic map response: one required list of TrafficMapCurrent items
 * under the key items.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.current

import com.sysazo.local.trafficmap.data.trafficmap.current.TrafficMapCurrent
import com.squareup.moshi.JsonClass

@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
@JsonClass(generateAdapter = true)
data class TrafficMapCurrentResult(
    val items: List<TrafficMapCurrent>,
)
