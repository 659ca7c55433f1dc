/*
 * Holds the picker's state: the selected date, its hour and minute, and its page position as a day
 * offset from an earliest selectable day. Every assignment to selectedDate resyncs hour, minute
 * and position. Button and step methods change either the date or the position, and the buttons
 * pass their result through the navigator.
 */
package com.sysazo.local.trafficmap.presentation.datepicker

import androidx.databinding.ObservableInt
import androidx.lifecycle.ViewModel
import app.ui2.toCalendar
import app.ui2.truncateToField
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import java.util.Calendar
import java.util.Date

open class DateTimePickerDialogViewModel(
    var navigator: DateTimePickerDialogNavigator?,
    isResearch: Boolean = false
) : ViewModel() {

    val positiveText: Int = if (isResearch) R.string.research else R.string.set
    var maxPastDate: Calendar = Calendar.getInstance()
    val maxFutureDate: Calendar = DateFormat.DATETIME_UNIT_MINUTE.toCalendar("210001010000")!!
    /**
     * Computed at construction against a minimum of now; setPastDate recomputes it.
     */
    var numberOfDay = getAbleNumberOfDays()
    var selectedPosition = ObservableInt()
    /**
     * Every assignment, including those from setDay, setTime and selectedPosition, refreshes the
     * observed hour, minute and page position.
     */
    var selectedDate: Date = Date()
        set(value) {
            field = value
            Calendar.getInstance().apply { time = value }.let {
                hour.set(it.get(Calendar.HOUR_OF_DAY))
                minute.set(it.get(Calendar.MINUTE))
                selectedPosition.set(calculateCurrentDatePosition())
            }
        }
    var hour = ObservableInt()
    var minute = ObservableInt()

    public override fun onCleared() {
        super.onCleared()
        // Drops the navigator so no callback reaches the dialog after the view model is cleared.
        navigator = null
    }

    private fun calculateCurrentDatePosition(): Int {
        val selectedClear = selectedDate.toCalendar()
        selectedClear.truncateToField(Calendar.HOUR_OF_DAY)
        // This is the same object as maxPastDate, not a copy, so truncating it also changes
        // maxPastDate.
        val maxPastClear = maxPastDate
        maxPastClear.truncateToField(Calendar.HOUR_OF_DAY)
        return ((selectedClear.timeInMillis - maxPastClear.timeInMillis) / 86400000).toInt()
    }

    private fun getAbleNumberOfDays(): Int {
        // 最小との日付の差を日単位で取得し、+1している
        return ((maxFutureDate.timeInMillis - maxPastDate.timeInMillis) / 86400000).toInt() + 1
    }

    /**
     * Mutates the calendar it is given, applying the stored hour and minute to it.
     */
    fun setDay(cal: Calendar) {
        val date = cal.apply {
            set(Calendar.HOUR_OF_DAY, hour.get())
            set(Calendar.MINUTE, minute.get())
        }.time
        selectedDate = date
    }

    fun clearDate() {
        selectedDate = Date()
    }

    fun previousDay() {
        // Changes only the observed position, never selectedDate directly, and stops at page 0.
        val position = selectedPosition.get()
        if (position > 0) {
            selectedPosition.set(position - 1)
        }
    }

    fun nextDay() {
        val position = selectedPosition.get()
        // The last valid page is numberOfDay - 1.
        if (position < numberOfDay - 1) {
            selectedPosition.set(position + 1)
        }
    }

    fun selectedPosition(position: Int) {
        // Position 3 gives the minimum day plus 3 days, at the stored hour and minute.
        val cal = Calendar.getInstance().apply {
            timeInMillis = maxPastDate.timeInMillis
            add(Calendar.DATE, position)
            set(Calendar.HOUR_OF_DAY, hour.get())
            set(Calendar.MINUTE, minute.get())
        }
        selectedDate = cal.time
    }

    fun setTime(hour: Int, minute: Int) {
        selectedDate = Calendar.getInstance().apply {
            time = selectedDate
            set(Calendar.HOUR_OF_DAY, hour)
            set(Calendar.MINUTE, minute)
        }.time
    }

    fun setPastDate(pastDate: Date) {
        maxPastDate = pastDate.toCalendar()
        numberOfDay = getAbleNumberOfDays()
        // The day count and the page position are both recomputed, because each depends on the new
        // minimum.
        selectedPosition.set(calculateCurrentDatePosition())
    }

    fun onClickNegativeButton() {
        // The negative button resets the result to the current time.
        navigator?.setCurrentDate()
    }

    fun onClickPositiveButton() {
        navigator?.updateDateSetting()
    }
}
