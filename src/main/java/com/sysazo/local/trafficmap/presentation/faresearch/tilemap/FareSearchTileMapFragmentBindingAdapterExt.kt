/*
 * Builds the traffic-information time label on a TextView from a date and a TrafficMapDateState,
 * joining a state prefix, a space, the time and a prediction suffix.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.tilemap

import android.widget.TextView
import app.ui.bindings.setTextIfChanged
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.presentation.trafficmap.widget.TrafficMapDateState
import java.util.Date

fun TextView.setFareSearchTileMapTrafficInfoTime(
    date: Date?,
    state: TrafficMapDateState,
) {
    if (date == null) {
        setTextIfChanged("交通情報 --:--")
        return
    }
    val stateText = when (state) {
        TrafficMapDateState.FREE_MEMBER, TrafficMapDateState.PREDICTION -> "交通情報"
        TrafficMapDateState.REAL, TrafficMapDateState.PAST -> ""
    }
    val extraText = when (state) {
        TrafficMapDateState.FREE_MEMBER, TrafficMapDateState.REAL, TrafficMapDateState.PAST -> ""
        TrafficMapDateState.PREDICTION -> "(予測)"
    }
    // Only PREDICTION formats the given date; the other states show the current clock time, so for
    // them a non-null date only avoids the placeholder.
    val dateText = when (state) {
        TrafficMapDateState.FREE_MEMBER,
        TrafficMapDateState.REAL,
        TrafficMapDateState.PAST -> DateFormat.TIME_SPLIT_COLON.toString(Date())
        TrafficMapDateState.PREDICTION -> DateFormat.TIME_SPLIT_COLON.toString(date)
    }
    setTextIfChanged("$stateText $dateText$extraText")
}
