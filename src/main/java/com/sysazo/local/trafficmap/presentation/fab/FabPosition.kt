/*
 * Enum tying each FAB position to a bottom-margin dimension resource; @Keep stops code shrinking
 * from removing its entries.
 */
package com.sysazo.local.trafficmap.presentation.fab

import androidx.annotation.DimenRes
import androidx.annotation.Keep

import com.sysazo.local.trafficmap.R

@Keep
enum class FabPosition(@DimenRes val size: Int) {
    SMALL(R.dimen.fab_margin_bottom_small),
    MEDIUM(R.dimen.fab_margin_bottom_medium),
    LARGE(R.dimen.fab_margin_bottom_large),
}
