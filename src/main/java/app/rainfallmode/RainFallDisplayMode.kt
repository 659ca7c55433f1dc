package app.rainfallmode

import com.sysazo.local.trafficmap.R

/**
 * How the rainfall layer is drawn: [key] is the value stored in the map settings
 * ("detail" when none is stored), [labelResId] the label of the mode-switch button.
 */
enum class RainFallDisplayMode(val key: String, val labelResId: Int) {
    SIMPLE("simple", R.string.rainfall_display_mode_simple),
    DETAIL("detail", R.string.rainfall_display_mode_detail)
}
