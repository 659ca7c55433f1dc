/*
 * Binding helpers that format a guide point's distance and pass time. The time is split into an
 * hour part and a minute part, which work as a pair only above 120 minutes.
 */
@file:JvmName("HighwayModeListViewKt")

package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode

import android.widget.TextView
import app.ui.bindings.setTextIfChanged
import app.common.formatDistanceUnit
import app.common.formatDistanceWithOptions
import kotlin.math.abs

/**
 * A null distance clears the text instead of formatting it.
 */
fun setHighwayModeListGuidePointDistance(textView: TextView, meter: Int?) = meter?.let {
    textView.setTextIfChanged(formatDistanceWithOptions(textView.context, it, false, true))
} ?: textView.setTextIfChanged("")

fun setHighwayModeListGuidePointDistanceUnit(textView: TextView, meter: Int?) = if (meter != null) {
    textView.setTextIfChanged(formatDistanceUnit(meter, textView.context))
} else {
    textView.setTextIfChanged("")
}

fun TextView.setHighwayModeListGuidePointHour(minute: Int?) {
    minute?.let {
        // At 120 minutes or less nothing is set, so any earlier text stays; 150 gives "2".
        if (it > 120) {
            setTextIfChanged((it / 60).toString())
        }
    }
}

fun TextView.setHighwayModeListGuidePointMinuteHour(minute: Int?) {
    minute?.let {
        // 150 gives "30" beside the hour "2", while 120 gives "120" as plain minutes.
        if (it > 120) {
            setTextIfChanged((abs(it) % 60).toString())
        } else {
            setTextIfChanged(it.toString())
        }
    }
}
