/*
 * JSON body holding one required success string, handled by StatusResponseJsonAdapter.
 */
package com.sysazo.local.trafficmap.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class StatusResponse(
    val success: String
)
