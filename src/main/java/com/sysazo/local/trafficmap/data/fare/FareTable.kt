/*
 * Fare table entry read by Moshi; caption, id and key may each be null.
 */
package com.sysazo.local.trafficmap.data.fare

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FareTable(
    val caption: String?,
    val id: Int?,
    val key: String?
)
