package com.sysazo.local.trafficmap.infra.net.response.trafficmap.state

import com.sysazo.local.trafficmap.data.trafficmap.states.TrafficMapState
import com.squareup.moshi.JsonClass

/**
 * @deprecated コンテンツレスポンスパース専用。アプリでは使用禁止です。
 */
@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
@JsonClass(generateAdapter = true)
data class TrafficMapStateResponse(
  val states: List<TrafficMapState> = emptyList(),
)
