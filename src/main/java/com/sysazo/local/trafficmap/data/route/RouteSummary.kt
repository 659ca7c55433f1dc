/*
 * Carries one route's summary values and guide points, and @Parcelize lets it pass between Android
 * components as a Parcelable.
 */
package com.sysazo.local.trafficmap.data.route

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class RouteSummary(
    val routeIndex: Int,
    val distance: Int,
    val departureTime: Date,
    val arrivalTime: Date,
    val requiredTime: Int,
    val totalFare: Int,
    val guidePointList: List<RouteSummaryListItem>,
) : Parcelable
