/*
 * Generic shape for parsing content responses, with defaults for every field, so missing keys
 * yield an empty item list and no nested result.
 */
package com.sysazo.local.trafficmap.data

import com.squareup.moshi.JsonClass

@Deprecated("コンテンツレスポンスパース専用。アプリでは使用禁止です。")
@JsonClass(generateAdapter = true)
data class ContentsResponse<T>(
    val count: Count = Count(0),
    val items: List<T> = emptyList(),
    val result: ContentsResponse<T>? = null
)
