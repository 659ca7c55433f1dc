package com.sysazo.local.trafficmap.data.trafficmap.icinout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * 出入口ID/ICID情報
 * @param id ID
 * @param icName IC名
 * @param gateInfo ゲート情報リスト
 */
@JsonClass(generateAdapter = true)
data class InOutIcInfo(
    @Json(name = "id") val id: String,
    @Json(name = "name") val icName: String,
    @Json(name = "info") val gateInfo: List<GateInfo>
)
