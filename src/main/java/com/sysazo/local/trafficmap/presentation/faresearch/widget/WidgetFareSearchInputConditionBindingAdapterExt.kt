/*
 * Data-binding adapters that colour the ETC-type label and write the search date and time type
 * into TextView text.
 */
package com.sysazo.local.trafficmap.presentation.faresearch.widget

import android.widget.TextView
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.BindingAdapter
import com.sysazo.local.trafficmap.R
import com.sysazo.local.trafficmap.data.DateFormat
import com.sysazo.local.trafficmap.data.fare.EtcType
import java.util.Date

@BindingAdapter("setRouteSearchEtcTypeBackgroundColor")
fun setRouteSearchEtcTypeBackgroundColor(view: TextView, etcType: EtcType) {
    view.setBackgroundColor(
        ContextCompat.getColor(
            view.context,
            when (etcType) {
                // The when is exhaustive: ETC and ETC2 share one colour, and adding an EtcType
                // value without a branch fails to compile.
                EtcType.ETC, EtcType.ETC2 -> R.color.etc_toll_background_color
                EtcType.CASH -> R.color.ordinary_toll_background_color
            }
        )
    )
}

/**
 * With requireAll, the adapter runs only when both attributes are bound in the layout.
 */
@BindingAdapter(
    value = ["setRouteSearchTimeDate", "setRouteSearchTimeType"],
    requireAll = true
)
fun setRouteSearchTimeDate(
    view: TextView,
    @StringRes timeType: Int,
    timeDate: Date
) {
    // The text is the date formatted to the minute, a space, then the string resource for the time
    // type.
    view.text =
        "${DateFormat.DATETIME_UNIT_MINUTE_JAPANESE.toString(timeDate)} ${view.context.getString(timeType)}"
}

@BindingAdapter(
    value = ["setShortRouteSearchTimeDate", "setShortRouteSearchTimeType"],
    requireAll = true
)
/**
 * Identical to setRouteSearchTimeDate except that it formats with
 * YEAR_MONTH_DAY_OF_WEEK_UNIT_MINUTE_JAPANESE.
 */
fun setShortRouteSearchTimeDate(
    view: TextView,
    @StringRes timeType: Int,
    timeDate: Date
) {
    view.text =
        "${DateFormat.YEAR_MONTH_DAY_OF_WEEK_UNIT_MINUTE_JAPANESE.toString(timeDate)} ${
            view.context.getString(
                timeType
            )
        }"
}
