/*
 * Holds one level of an address: required code, name and level, plus a nullable ruby with a
 * default.
 */
package com.sysazo.local.trafficmap.data.address

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressLevel(
    val code: String,
    val name: String,
    val level: String,
    val ruby: String? = ""
)
