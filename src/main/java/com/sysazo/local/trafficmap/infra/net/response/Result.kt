/*
 * Holds one value under the JSON key result, read by ResultJsonAdapter.
 */
package com.sysazo.local.trafficmap.infra.net.response

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Result<T>(
	val result: T
)
