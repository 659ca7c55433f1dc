/*
 * Carries one regulation's optional icon, colour resource id, title, cause name and optional
 * period.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext.model

data class HighwayMapTrafficInfoRegulationInfo(
    val iconRes: Int?,
    val trafficColorRes: Int,
    val title: String,
    val causeName: String,
    val period: String?
)
