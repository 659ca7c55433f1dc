/*
 * Carries the chosen date, its start-or-end basis (START by default) and a real-time flag as a
 * Parcelable result.
 */
package com.sysazo.local.trafficmap.presentation.datepicker

import android.os.Parcelable
import com.sysazo.local.trafficmap.data.route.RouteTimeBasis
import java.util.Date
import kotlinx.parcelize.Parcelize

@Parcelize
data class RouteSearchDateSelectedDate(
    val basis: RouteTimeBasis = RouteTimeBasis.START,
    val selectedDate: Date,
    val isRealTime: Boolean,
) : Parcelable
