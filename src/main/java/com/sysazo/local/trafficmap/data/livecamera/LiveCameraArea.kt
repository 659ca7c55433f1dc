/*
 * Holds one camera area's code, name and level, all required strings.
 */
package com.sysazo.local.trafficmap.data.livecamera

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCameraArea(
    val code: String,
    val name: String,
    val level: String,
)
