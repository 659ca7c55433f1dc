package com.sysazo.local.trafficmap.presentation.faresearch.detail

/**
 * One toll amount per payment kind.
 */
internal data class ChargeListData(
    val cashToll: Int,
    val etcToll: Int,
    val etc2Toll: Int,
    val nightToll: Int,
    val holidayToll: Int,
)
