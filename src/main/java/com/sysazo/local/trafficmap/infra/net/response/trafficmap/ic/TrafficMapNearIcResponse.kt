package com.sysazo.local.trafficmap.infra.net.response.trafficmap.ic

import com.sysazo.local.trafficmap.data.trafficmap.icsapa.TrafficMapNearIc
import com.squareup.moshi.JsonClass

/**
 * コンテンツレスポンスパース専用。アプリでは使用禁止です。
 */
@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
@JsonClass(generateAdapter = true)
data class TrafficMapNearIcResponse(
    val items: List<TrafficMapNearIc> = emptyList()
)
