/*
 * Observable display state for TimeTextView: hour and minute strings split from a total number of
 * minutes, plus styling values.
 */
package com.sysazo.local.trafficmap.presentation.widget.text

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.sysazo.local.trafficmap.R

class TimeTextViewModel {

    val hour = ObservableField("0")
    val minute = ObservableField("0")
    val isOverOneHour = ObservableBoolean(false)

    val timeFontSize = ObservableInt(R.dimen.text_size_medium)
    val unitFontSize = ObservableInt(R.dimen.text_size_small)
    val timeFontColor = ObservableInt()
    val unitFontColor = ObservableInt()
    val isBold = ObservableBoolean(false)

    /**
     * For example, 135 gives hour "2", minute "15" and the flag true; 45 gives "0", "45" and
     * false.
     */
    fun setTotalMinute(minute: Int) {
        hour.set("${minute / 60}")
        this.minute.set("${minute % 60}")
        isOverOneHour.set(minute >= 60)
    }
}
