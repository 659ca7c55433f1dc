/*
 * Pairs a camera area with an integer count; both are required in JSON.
 */
package com.sysazo.local.trafficmap.data.livecamera

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LiveCameraAreaData(
    val area: LiveCameraArea,
    val count: Int,
)
