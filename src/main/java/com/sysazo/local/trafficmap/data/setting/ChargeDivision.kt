/*
 * Vehicle classes, each with a stored string key, a numeric division id, full and short labels and
 * an icon. The companion functions map a stored key or a list position back to an entry, falling
 * back to NORMAL when nothing matches.
 */
package com.sysazo.local.trafficmap.data.setting

import androidx.annotation.DrawableRes
import androidx.annotation.Keep
import androidx.annotation.StringRes
import app.resources.DrawableResources
import app.resources.StringIds

@Keep
enum class ChargeDivision(
    val key: String,
    val divisionId: Int,
    @StringRes val displayResId: Int,
    @StringRes val displayShortResId: Int,
    @DrawableRes val iconResId: Int,
) {
    /**
     * BIKE is declared first, so its ordinal is 0 while its divisionId is 100. Ordinals and
     * divisionIds therefore never line up for any entry.
     */
    BIKE(
        key = "BIKE",
        divisionId = 100,
        displayResId = StringIds.vehicle_bike,
        displayShortResId = StringIds.vehicle_bike_short,
        iconResId = DrawableResources.vector_charge_division_bike,
    ),
    MINI(
        key = "MINI",
        divisionId = 1,
        displayResId = StringIds.vehicle_mini,
        displayShortResId = StringIds.vehicle_mini_short,
        iconResId = DrawableResources.vector_charge_division_mini,
    ),
    NORMAL(
        key = "NORMAL",
        divisionId = 2,
        displayResId = StringIds.vehicle_normal,
        displayShortResId = StringIds.vehicle_normal_short,
        iconResId = DrawableResources.vector_charge_division_normal,
    ),
    MIDDLE(
        key = "MIDDLE",
        divisionId = 3,
        displayResId = StringIds.vehicle_middle,
        displayShortResId = StringIds.vehicle_middle_short,
        iconResId = DrawableResources.vector_charge_division_middle,
    ),
    LARGE(
        key = "LARGE",
        divisionId = 4,
        displayResId = StringIds.vehicle_large,
        displayShortResId = StringIds.vehicle_large_short,
        iconResId = DrawableResources.vector_charge_division_large,
    ),
    XLARGE(
        key = "XLARGE",
        divisionId = 5,
        displayResId = StringIds.vehicle_xlarge,
        displayShortResId = StringIds.vehicle_xlarge_short,
        iconResId = DrawableResources.vector_charge_division_xlarge,
    );

    companion object {
        /**
         * The match is exact and case-sensitive. For example, "normal" or "" return NORMAL only
         * through the fallback.
         */
        fun findByKey(targetKey: String): ChargeDivision {
            return entries.find { it.key == targetKey } ?: NORMAL
        }

        /**
         * The position is the declaration ordinal, not divisionId. For example, 1 gives MINI and 0
         * gives BIKE, while 6 or -1 fall back to NORMAL. Reordering the entries changes these
         * results.
         */
        fun findByPosition(position: Int): ChargeDivision {
            return entries.find { it.ordinal == position } ?: NORMAL
        }
    }
}
