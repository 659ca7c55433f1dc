/*
 * Top-level JSON object whose required "node" key holds the list of Node entries.
 */
package com.sysazo.local.trafficmap.data.trafficmap.icinout

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapIcInOut(
        val node: List<Node>,
)
