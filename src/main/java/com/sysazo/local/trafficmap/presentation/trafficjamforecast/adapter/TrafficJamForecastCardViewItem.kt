/*
 * Holds the display values for one traffic jam forecast card: road and direction text, the
 * neighbouring POI names, jam length and level styling, chart data and distance from the current
 * location.
 */
package com.sysazo.local.trafficmap.presentation.trafficjamforecast.adapter

import com.github.mikephil.charting.data.BarData

data class TrafficJamForecastCardViewItem(
    val id: String? = null,
    val roadNameText: String? = null,
    val upDownText: String? = null,
    val prevPoiNameText: String? = null,
    val nextPoiNameText: String? = null,
    val maxJamLength: Int,
    val jamLevelText: String? = null,
    val jamLevelTextColor: Int,
    val jamLevelIconSrc: Int,
    val barData: BarData,
    val distanceFromCurrentLocation: Double,
    val isGoneUsualLabel: Boolean,
)
