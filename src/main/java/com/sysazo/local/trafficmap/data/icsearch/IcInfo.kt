/*
 * Holds one IC entry read from JSON; "ic_name" maps to icName and type may be null.
 */
package com.sysazo.local.trafficmap.data.icsearch

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IcInfo(
    @Json(name = "ic_name")
    val icName: String,
    val type: String?,
)
