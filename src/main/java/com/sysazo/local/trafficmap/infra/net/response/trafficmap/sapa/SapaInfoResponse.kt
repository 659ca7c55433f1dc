/*
 * Response model holding an optional list of SapaInfo items, read from and written to JSON by
 * Moshi.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.sapa

import com.sysazo.local.trafficmap.data.sapa.SapaInfo
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SapaInfoResponse(
    val items: List<SapaInfo>? = null,
)
