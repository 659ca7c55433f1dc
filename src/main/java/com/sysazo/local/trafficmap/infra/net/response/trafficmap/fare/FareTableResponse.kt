/*
 * Holds the fare tables from a response; when the list is missing, it stays null.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.fare

import com.sysazo.local.trafficmap.data.fare.FareTable
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class FareTableResponse(
    val items: List<FareTable>? = null
)
