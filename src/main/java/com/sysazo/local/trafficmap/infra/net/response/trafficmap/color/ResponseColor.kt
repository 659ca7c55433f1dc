/*
 * Moshi-decoded response body holding the list of traffic map colour items.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.color

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ResponseColor(val color: List<TrafficMapColorItem>)
