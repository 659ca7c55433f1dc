/*
 * Formats a distance as a number without a unit, picking a string resource by the distance's
 * absolute size.
 */
package app.ui.bindings

import android.content.Context
import com.sysazo.local.trafficmap.R
import kotlin.math.abs

object DistanceNoUnitFormatter : (Context, Int) -> String {
    /**
     * abs(Int.MIN_VALUE) stays negative and falls in the first range. For 1234, 1.234 times 10
     * truncates to 12, giving 1.2. For 123456, the result is 123.
     */
    override fun invoke(context: Context, distance: Int) = when (abs(distance)) {
        in Int.MIN_VALUE..999 -> context.getString(R.string.meter_no_unit, distance)
        in 1000..99999 -> context.getString(R.string.kilo_meter_no_unit, (distance / 1000f * 10).toInt() / 10f)
        else -> context.getString(R.string.kilo_meter_long_no_unit, distance / 1000)
    }

}
