/*
 * Pairs a road name with an area code and area name, plus a highway flag.
 */
package com.sysazo.local.trafficmap.data.traffictext

data class TrafficTextBookmark(
    val roadName: String,
    val areaCode: String,
    val areaName: String,
    val isHighway: Boolean,
)
