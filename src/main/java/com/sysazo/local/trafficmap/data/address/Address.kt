/*
 * Holds one address record decoded with Moshi: name, code, coordinate and address levels are
 * required, while old, postalCode, types and forceEnd take defaults when absent.
 */
package com.sysazo.local.trafficmap.data.address

import com.sysazo.local.trafficmap.data.Coord
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    val name: String,
    val code: String,
    val coord: Coord,
    val address: List<AddressLevel>,
    val old: Boolean? = null,
    @Json(name = "postal_code") val postalCode: String? = null,
    val types: List<String>? = null,
    val forceEnd: Boolean = false
)
