package com.sysazo.local.trafficmap.infra.net.response.trafficmap.list

import com.sysazo.local.trafficmap.data.traffic.TrafficInfo
import com.squareup.moshi.JsonClass

/**
 * 交通情報リストレスポンス
 * コンテンツレスポンスパース専用。アプリでは使用禁止です。
 */
@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
@JsonClass(generateAdapter = true)
data class TrafficInfoResponse(
    val items: List<TrafficInfo>? = null,
)
