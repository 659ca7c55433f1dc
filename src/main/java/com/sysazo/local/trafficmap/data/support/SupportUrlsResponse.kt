/*
 * Response body with a single optional url, defaulting to null.
 */
package com.sysazo.local.trafficmap.data.support

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SupportUrlsResponse(
    val url: String? = null
)
