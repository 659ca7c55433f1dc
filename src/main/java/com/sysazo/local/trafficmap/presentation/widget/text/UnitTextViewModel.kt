/*
 * Turns a nullable number into a display string and a unit string-resource id, and holds the font
 * size and colour resource ids that UnitTextView sets.
 */
package com.sysazo.local.trafficmap.presentation.widget.text

import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt
import com.sysazo.local.trafficmap.R
import kotlin.math.absoluteValue

class UnitTextViewModel {

    val value = ObservableField("0")

    /**
     * 1.0km未満...整数表示(メートル単位)
     * 1.0km以上100km未満...小数表示(キロメートル単位)
     * 100km以上...整数表示(キロメートル単位)
     */
    fun setDistance(meter: Int?) {
        if (meter == null) {
            value.set("--")
            unit.set(R.string.meter_unit)
        } else if (meter.absoluteValue < 1000) {
            value.set("$meter")
            unit.set(R.string.meter_unit)
        } else if (meter.absoluteValue < 100000) {
            // For example, 12345 gives "12.3"; the default locale decides the decimal separator.
            value.set(String.format("%.1f", meter / 1000.0))
            unit.set(R.string.kilo_meter_unit)
        } else {
            // Integer division truncates, so 123456 gives "123".
            value.set(String.format("%d", meter / 1000))
            unit.set(R.string.kilo_meter_unit)
        }
    }

    fun setYen(yen: Int?) {
        unit.set(R.string.yen_unit)
        if (yen != null) {
            // The %,d format adds grouping separators; for example, 1234567 gives "1,234,567" in
            // an English locale.
            value.set(String.format("%,d", yen))
        } else {
            value.set("--")
        }
    }

    fun setPercent(percent: Int?) {
        unit.set(R.string.percent_unit)
        if (percent != null) {
            value.set("$percent")
        } else {
            value.set("--")
        }
    }

    val valueFontSize = ObservableInt(R.dimen.text_size_medium)
    val unitFontSize = ObservableInt(R.dimen.text_size_small)
    val valueFontColor = ObservableInt(R.color.text_white)
    val unitFontColor = ObservableInt(R.color.text_white)

    /**
     * Starts as 0 until a setter or the init block of UnitTextView assigns a string id.
     */
    val unit = ObservableInt()
}
