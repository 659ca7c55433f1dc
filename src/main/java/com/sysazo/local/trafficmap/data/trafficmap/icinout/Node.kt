/*
 * Holds one parsed JSON entry: a required "node_path" string and the required list under "ic".
 */
package com.sysazo.local.trafficmap.data.trafficmap.icinout

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Node(
        @Json(name = "node_path")
        val nodePath: String,
        @Json(name = "ic")
        val icInfoList: List<InOutIcInfo>
)
