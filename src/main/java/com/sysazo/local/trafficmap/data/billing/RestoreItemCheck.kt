package com.sysazo.local.trafficmap.data.billing

import com.squareup.moshi.JsonClass

/**
 * 復元アイテムDTO.
 *
 * @property url ★復元アイテムのurl
 */
@JsonClass(generateAdapter = true)
data class RestoreItemCheck(
    val url: String,
)
