/*
 * Map font size choices, each with a stored lowercase key, a label and a size value, where MEDIUM
 * is 1.0. findByKey maps stored keys back to entries.
 */
package com.sysazo.local.trafficmap.data.setting

import androidx.annotation.StringRes
import app.resources.StringIds

enum class MapFontSize(
    val key: String,
    @StringRes val displayResId: Int,
    val size: Float,
) {
    SMALL(
        key = "small",
        displayResId = StringIds.setting_map_font_size_small,
        size = 0.7f
    ),
    MEDIUM(
        key = "medium",
        displayResId = StringIds.setting_map_font_size_medium,
        size = 1.0f
    ),
    LARGE(
        key = "large",
        displayResId = StringIds.setting_map_font_size_large,
        size = 1.4f
    ),
    /**
     * The stored key is "king_large" while the label resource is named extra_large, so only the
     * key must stay stable for saved values.
     */
    KING_LARGE(
        key = "king_large",
        displayResId = StringIds.setting_map_font_size_extra_large,
        size = 1.7f
    );

    companion object {
        /**
         * Unknown or differently cased keys give MEDIUM, size 1.0.
         */
        fun findByKey(targetKey: String): MapFontSize {
            return entries.find { it.key == targetKey } ?: MEDIUM
        }
    }
}
