/*
 * Wraps an optional list of IcSearch items, which is null when the response omits it.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.autocomplete

import com.sysazo.local.trafficmap.data.icsearch.IcSearch
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class IcSearchResponse(
    val items: List<IcSearch>? = null,
)
