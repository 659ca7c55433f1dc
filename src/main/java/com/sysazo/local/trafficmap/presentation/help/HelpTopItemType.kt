/*
 * Defines help menu entries, each pairing a title string resource with a description string
 * resource; there is one entry.
 */
package com.sysazo.local.trafficmap.presentation.help

import androidx.annotation.StringRes
import com.sysazo.local.trafficmap.R

/** ヘルプ項目種別 */
enum class HelpTopItemType(
    @StringRes val titleResId: Int,
    @StringRes val descriptionResId: Int
) {
    LOCATION_INFORMATION(R.string.main_menu_location_info, R.string.main_menu_location_info_description)
}
