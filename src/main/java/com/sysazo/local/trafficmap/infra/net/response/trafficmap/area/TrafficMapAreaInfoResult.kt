package com.sysazo.local.trafficmap.infra.net.response.trafficmap.area

import com.sysazo.local.trafficmap.data.trafficmap.area.TrafficMapAreaInfo
import com.squareup.moshi.JsonClass

/**
 * コンテンツレスポンスパース専用。アプリでは使用禁止です。
 */
@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
@JsonClass(generateAdapter = true)
data class TrafficMapAreaInfoResult(
    val result: TrafficMapAreaInfo
)
