/*
 * Formats signed meter distances into localized strings. Each formatter shows meters below 1000 m,
 * then kilometers with one decimal, then whole kilometers above a larger border. The variants
 * differ in that border, in rounding versus truncating, and in whether a unit appears. Thresholds
 * compare absolute values, but the formatted number keeps its sign.
 */
package app.common

import android.content.Context
import app.resource.StringResources
import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Rounds to the nearest 100 m below 100 km: 1234 gives 12.34, rounded to 12, shown as 1.2. From
 * 100 km it rounds to whole kilometers, so 150400 gives 150.
 */
fun formatDistance(meter: Int, context: Context): String {
    val absDistance = abs(meter)
    return when {
        // Below 1000 m the value is shown unrounded.
        absDistance < 1000 -> {
            context.getString(StringResources.meter, meter)
        }
        absDistance < 100000 -> {
            // 100km未満は100m単位で四捨五入
            context.getString(StringResources.kilo_meter, (meter / 1000F * 10).roundToInt() / 10F)
        }
        else -> {
            // 100km以上はkm丸め
            context.getString(StringResources.kilo_meter_long, (meter / 1000F).roundToInt())
        }
    }
}

/**
 * Truncates instead of rounding, with a 10 km border: 1290 gives 1.2, and 15900 gives 15 through
 * integer division.
 */
fun formatDistanceShort(meter: Int, context: Context): String {
    val absDistance = abs(meter)
    return when {
        absDistance < 1000 -> {
            context.getString(StringResources.meter, meter)
        }
        absDistance < 10000 -> {
            // 10km未満100m丸め
            context.getString(
                StringResources.kilo_meter,
                (meter / 1000F * 10).toInt() / 10F
            )
        }
        else -> {
            // 10km以上はkm丸め
            context.getString(StringResources.kilo_meter_long, meter / 1000)
        }
    }
}

/**
 * The border is 10 km when shortDistance is set, else 100 km. noUnit swaps in the unit-less string
 * resources but computes the same numbers.
 */
fun formatDistanceWithOptions(context: Context, meter: Int, shortDistance: Boolean = false, noUnit: Boolean = false): String {
    val absDistance = abs(meter)
    val borderDistance = if (shortDistance) 10000 else 100000
    return when {
        noUnit ->
            when {
                absDistance < 1000 -> {
                    // Meters are truncated to tens, so 987 gives 980 and -987 gives -980.
                    context.getString(StringResources.meter_no_unit, (meter / 10) * 10)
                }
                // With shortDistance false, 45678 gives 456.78, truncated to 456, shown as 45.6.
                absDistance < borderDistance -> {
                    // borderDistanceところ未満100m丸め
                    context.getString(
                        StringResources.kilo_no_unit,
                        (meter / 1000F * 10).toInt() / 10F
                    )
                }
                else -> {
                    // borderDistance以上はkm丸め
                    context.getString(StringResources.kilo_meter_long_no_unit, meter / 1000)
                }
            }
        else ->
            when {
                absDistance < 1000 -> {
                    context.getString(StringResources.meter, (meter / 10) * 10)
                }
                absDistance < borderDistance -> {
                    // borderDistanceところ未満100m丸め
                    context.getString(
                        StringResources.kilo_meter,
                        (meter / 1000F * 10).toInt() / 10F
                    )
                }
                else -> {
                    // borderDistance以上はkm丸め
                    context.getString(StringResources.kilo_meter_long, meter / 1000)
                }
            }
    }
}

/**
 * 距離と1km未満・以上に応じた単位を返す
 *
 * @param distance 距離
 * @param context Context
 * @return m / km
 */
fun formatDistanceUnit(distance: Int, context: Context): String {
    val absDistance = abs(distance)
    return when {
        // Uses the same 1000 m threshold as the formatters, so the unit agrees with the number
        // they show.
        absDistance < 1000 -> {
            context.getString(StringResources.meter_unit)
        }
        else -> {
            context.getString(StringResources.kilo_meter_unit)
        }
    }
}
