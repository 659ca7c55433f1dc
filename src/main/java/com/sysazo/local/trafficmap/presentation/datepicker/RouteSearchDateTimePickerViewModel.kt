/*
 * Backs a route-search date-time picker dialog. It keeps the selected date, hour, minute, day
 * position and START/GOAL basis as observable state, and reports results through the navigator.
 * Assigning selectedDate re-derives hour, minute and position, so clearDate, setDay, setTime and
 * selectedPosition(position) all pass through that setter. Positions count whole days from
 * maxPastDate, so setPastDate should run before positions are used. onCleared drops the navigator,
 * and later clicks then do nothing.
 */
package com.sysazo.local.trafficmap.presentation.datepicker

import android.text.format.DateUtils
import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import com.google.android.material.tabs.TabLayout
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.route.RouteTimeBasis
import app.ui2.toCalendar
import app.ui2.truncateToField
import androidx.databinding.ObservableField
import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

class RouteSearchDateTimePickerViewModel(
    private var navigator: RouteSearchDateTimePickerNavigator? = null
) : ViewModel() {

    var maxPastDate: Calendar = Calendar.getInstance()
    /**
     * The parse result is non-null asserted, so a failed parse throws while the view model is
     * being built.
     */
    val maxFutureDate: Calendar = DateFormat.DATETIME_UNIT_MINUTE.toCalendar("210001010000")!!
    /**
     * Adding one counts both end days. For example, two dates 36 hours apart give 1 + 1 = 2
     * positions.
     */
    var numberOfDay = (((maxFutureDate.timeInMillis - maxPastDate.timeInMillis) / DateUtils.DAY_IN_MILLIS) + 1).toInt()
    var selectedDate: Date = Date()
        set(value) {
            field = value
            val cal = Calendar.getInstance()
            cal.time = value
            hour.set(cal.get(Calendar.HOUR_OF_DAY))
            minute.set(cal.get(Calendar.MINUTE))
            // This runs after the field is assigned, so the position is computed from the new
            // date.
            selectedPosition.set(calculateCurrentDatePosition())
        }

    var hour = ObservableInt()
    var minute = ObservableInt()
    val tabListener = object : TabLayout.OnTabSelectedListener {
        override fun onTabReselected(tab: TabLayout.Tab?) {}

        override fun onTabUnselected(tab: TabLayout.Tab?) {}

        override fun onTabSelected(tab: TabLayout.Tab?) {
            // Tab positions are matched against enum ordinals, so the tab order must follow the
            // RouteTimeBasis order.
            when (tab?.position) {
                RouteTimeBasis.START.ordinal -> onSelectBasisStart()
                RouteTimeBasis.GOAL.ordinal -> onSelectBasisGoal()
            }
        }
    }
    var selectedPosition = ObservableInt()
    var basis = ObservableField(RouteTimeBasis.START)
    val initTabPosition = ObservableInt(RouteTimeBasis.START.ordinal)

    // Number of whole days between the earliest selectable date and the selected date.
    private fun calculateCurrentDatePosition(): Int {
        val currentDate = selectedDate.toCalendar()
        currentDate.truncateToField(Calendar.HOUR_OF_DAY)
        maxPastDate.truncateToField(Calendar.HOUR_OF_DAY)
        // Integer division drops partial days. For example, a 47-hour gap gives position 1.
        return ((currentDate.timeInMillis - maxPastDate.timeInMillis) / DateUtils.DAY_IN_MILLIS).toInt()
    }

    private fun getAbleNumberOfDays(): Int {
        return (((maxFutureDate.timeInMillis - maxPastDate.timeInMillis) / DateUtils.DAY_IN_MILLIS) + 1).toInt()
    }

    private fun roundSeconds(date: Date): Date = date.toCalendar().apply {
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.time

    fun clearDate() {
        selectedDate = Date()
    }

    fun nextDay() {
        val position = selectedPosition.get()
        // Clamps to the last index. Only the position changes here, not selectedDate.
        if (position >= numberOfDay - 1) {
            return
        }
        selectedPosition.set(position + 1)
    }

    public override fun onCleared() {
        super.onCleared()
        navigator = null
    }

    fun onClickNegativeButton() {
        navigator?.dismissDialog()
    }

    fun onClickPositiveButton() {
        // Seconds and milliseconds are zeroed, so a choice in the current minute still passes. At
        // 10:15:42, a selection of 10:15:00 is accepted.
        if (selectedDate < roundSeconds(Date())) {
            navigator?.showToast(R.string.set_past_time_message)
        } else {
            val result = RouteSearchDateSelectedDate(
                basis = basis.get() ?: RouteTimeBasis.START,
                selectedDate = selectedDate,
                isRealTime = TimeUnit.MILLISECONDS.toMinutes(selectedDate.time) == TimeUnit.MILLISECONDS.toMinutes(Date().time)
            )
            navigator?.updateDateSetting(result)
        }
    }

    fun onSelectBasisGoal() {
        basis.set(RouteTimeBasis.GOAL)
    }

    fun onSelectBasisStart() {
        basis.set(RouteTimeBasis.START)
    }

    fun previousDay() {
        val position = selectedPosition.get()
        if (position <= 0) {
            return
        }
        selectedPosition.set(position - 1)
    }

    /**
     * Builds the date as maxPastDate plus position days, keeping the current hour and minute. For
     * example, position 3 gives maxPastDate plus three days.
     */
    fun selectedPosition(position: Int) {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = maxPastDate.timeInMillis
        calendar.add(Calendar.DAY_OF_MONTH, position)
        calendar.set(Calendar.HOUR_OF_DAY, hour.get())
        calendar.set(Calendar.MINUTE, minute.get())
        selectedDate = calendar.time
    }

    /**
     * Mutates the caller's Calendar before taking its time.
     */
    fun setDay(cal: Calendar) {
        cal.set(Calendar.HOUR_OF_DAY, hour.get())
        cal.set(Calendar.MINUTE, minute.get())
        selectedDate = cal.time
    }

    fun setPastDate(pastDate: Date) {
        maxPastDate = pastDate.toCalendar()
        // Only the count is refreshed here. selectedPosition keeps its old value until
        // selectedDate is next assigned.
        numberOfDay = getAbleNumberOfDays()
    }

    fun setTime(hour: Int, minute: Int) {
        // Keeps the selected day and seconds, and replaces only the hour and minute.
        selectedDate = Calendar.getInstance().apply {
            time = selectedDate
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }.time
    }
}
