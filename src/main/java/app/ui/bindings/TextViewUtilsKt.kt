/*
 * Data binding adapters that format values into TextView text, showing dash placeholders when a
 * value is null. Most adapters write through setTextIfChanged, which skips assigning text equal to
 * what is already shown. Distances, dates, minutes and durations are formatted through shared
 * helpers and string resources.
 */
@file:JvmName("TextViewUtilsKt")

package app.ui.bindings

import android.graphics.Typeface
import android.text.TextUtils
import android.util.TypedValue
import android.widget.TextView
import androidx.databinding.BindingAdapter
import app.common.formatDistance
import app.resource.StringResources
import app.ui2.toCalendar
import app.util.IcNameFormatter
import com.sysazo.local.trafficmap.data.DateFormat
import java.util.Calendar
import java.util.Date

@BindingAdapter("bold")
internal fun setBold(view: TextView, bold: Boolean) {
    if (bold) {
        view.setTypeface(null, Typeface.BOLD)
    } else {
        view.setTypeface(null, Typeface.NORMAL)
    }
}

@BindingAdapter("textIcName", "textIcCode", requireAll = false)
internal fun setIcText(view: TextView, name: String? = null, code: String? = null) {

    // Both parts are needed; with either missing, the text is cleared instead of being partly
    // shown.
    val newText = if (name != null && code != null) {
        "$name ($code)"
    } else {
        null
    }
    view.text = newText
}

@BindingAdapter("distanceText")
fun setDistanceText(textView: TextView, value: Int?) {
    if (value != null) {
        textView.setTextIfChanged(formatDistance(value, textView.context))
    } else {
        textView.setTextIfChanged("---")
    }
}

/**
 * Produces the same text as setDistanceText under a separate attribute name.
 */
@BindingAdapter("distanceValueText")
fun setDistanceValueText(textView: TextView, value: Int?) {
    if (value != null) {
        textView.setTextIfChanged(formatDistance(value, textView.context))
    } else {
        textView.setTextIfChanged("---")
    }
}

@BindingAdapter("dateTimeText")
fun setDateTimeText(textView: TextView, date: Date?) {
    if (date != null) {
        val calendarTarget = date.toCalendar()
        val currentYear = calendarTarget.get(Calendar.YEAR)
        val calendarCurrent = Calendar.getInstance()
        // Dates in the current year use the format with the day of week, and other years use the
        // full date-time format; an empty formatter result falls back to the placeholder.
        val updateText = if (currentYear == calendarCurrent.get(Calendar.YEAR)) {
            DateFormat.YEAR_MONTH_DAY_OF_WEEK_UNIT_MINUTE_JAPANESE.toString(date)
        } else {
            DateFormat.DATETIME_UNIT_MINUTE_JAPANESE.toString(date)
        }.ifEmpty { "----/--/-- --:--" }
        textView.setTextIfChanged(updateText)
    } else {
        textView.setTextIfChanged("----/--/-- --:--")
    }
}

@BindingAdapter("minuteText")
fun setMinuteText(textView: TextView, value: Int?) {
    if (value != null) {
        textView.setTextIfChanged(textView.context.getString(StringResources.minute, value))
    } else {
        textView.setTextIfChanged("---")
    }
}

@BindingAdapter("textRes")
fun setTextRes(textView: TextView, textRes: Int?) {
    if (textRes == null) {
        textView.setTextIfChanged("")
    } else {
        // This branch skips setTextIfChanged, so the resource text is always assigned.
        textView.setText(textRes)
    }
}

@BindingAdapter("textSizeRes")
fun setTextSizeRes(textView: TextView, sizeRes: Int?) {
    // The resource dimension is already in pixels, so the size is set in px to avoid scaling it a
    // second time.
    if (sizeRes != null) textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textView.resources.getDimension(sizeRes))
}

@BindingAdapter("timeText")
fun setTimeText(textView: TextView, date: Date?) {
    if (date != null) {
        textView.setTextIfChanged(DateFormat.TIME_SPLIT_COLON.toString(date))
    } else {
        textView.setTextIfChanged("--:--")
    }
}

fun TextView.setTextIfChanged(text: CharSequence?) {
    // TextUtils.equals compares contents and treats two nulls as equal, so rebinding the same
    // value leaves the view alone; null is stored as empty text.
    if (!TextUtils.equals(this.text, text)) {
        this.text = text ?: ""
    }
}

@BindingAdapter("isDiffMeterText", "showUnit", requireAll = false)
fun setDiffMeter(textView: TextView, meters: Int, showUnit: Boolean = true) {
    val formatter = if (showUnit) DistanceFormatter else DistanceNoUnitFormatter
    // Only positive differences get a leading plus; zero and negative values go to the formatter
    // as they are.
    textView.setTextIfChanged(if (meters > 0) {
        "+${formatter(textView.context, meters)}"
    } else {
        formatter(textView.context, meters)
    })
}

@BindingAdapter("duration", "requestDurationMinutePlaceholderFormat", requireAll = false)
fun setDuration(textView: TextView, second: Int, format: String? = null) {
    val lessThanMinute ={
        textView.context.getString(StringResources.minute, 0)
    }
    val lessThanHour = { s:Int->
        textView.context.getString(StringResources.minute, s / 60)
    }
    val moreThanHour = { s:Int->
        textView.context.getString(StringResources.hour_minute, s/ (60 * 60), (kotlin.math.abs(s) % (60 * 60)) / 60)
    }

    // Example: 45 s shows 0 minutes, 150 s shows 2 minutes and 3725 s shows 1 hour 2 minutes. A
    // negative input picks its bucket by size but keeps its sign, so -150 gives -2.
    val value = kotlin.math.abs(second)
    // A null format becomes an empty pattern for IcNameFormatter.
    val place = format ?: ""
    val actual = when {
        value < 60 -> {
            IcNameFormatter.format(place, lessThanMinute())
        }
        value < 60 * 60 -> {
            IcNameFormatter.format(place, lessThanHour(second))
        }
        else -> {
            IcNameFormatter.format(place, moreThanHour(second))
        }
    }
    textView.setTextIfChanged(actual)
}
