package com.sysazo.local.trafficmap.presentation.faresearch.detail

/**
 * Private to this file; one toll amount per payment kind.
 */
private data class ChargeListData(
    val cashToll: Int,
    val etcToll: Int,
    val etc2Toll: Int,
    val nightToll: Int,
    val holidayToll: Int,
)
