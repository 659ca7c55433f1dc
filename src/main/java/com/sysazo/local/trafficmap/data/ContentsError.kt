/*
 * Holds an error title and message, both required when parsed from JSON.
 */
package com.sysazo.local.trafficmap.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentsError(
    val title: String,
    val message: String
)
