/*
 * Holds a list under the JSON key items; Moshi pairs it with ItemsJsonAdapter.
 */
package com.sysazo.local.trafficmap.infra.net.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Items<T>(
	val items: List<T>
)
