/*
 * Carries one jam's display resource ids plus its time, distance and speed.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext.model

data class HighwayMapTrafficInfoJamInfo(
    val iconColorRes: Int,
    val congestionTextRes: Int,
    val time: Int,
    val distance: Int,
    val speed: Double
)
