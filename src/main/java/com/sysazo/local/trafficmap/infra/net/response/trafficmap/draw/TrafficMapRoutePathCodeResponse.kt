/*
 * Wraps an optional list of route path codes, which is null when absent.
 */
package com.sysazo.local.trafficmap.infra.net.response.trafficmap.draw

import com.sysazo.local.trafficmap.data.trafficmap.route.TrafficMapRoutePathCode
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class TrafficMapRoutePathCodeResponse(val items: List<TrafficMapRoutePathCode>? = null)
