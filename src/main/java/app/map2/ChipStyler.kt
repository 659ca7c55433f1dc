/*
 * Colors a chip's text and icon with a single color chosen by its state: muted white when
 * disabled, white when enabled but unselected, and the main app color when selected.
 */
package app.map2

import android.content.res.ColorStateList
import com.sysazo.local.trafficmap.R
import com.google.android.material.chip.Chip
import androidx.core.content.ContextCompat

fun Chip.applyChipTint(
    enabled: Boolean,
    selected: Boolean,
) {
    // The disabled check comes first, so a disabled chip stays muted even when it is selected.
    if (!enabled) {
        ContextCompat.getColor(context, R.color.icon_tint_color_white_60).let { color ->
            setTextColor(color)
            chipIconTint = ColorStateList.valueOf(color)
        }
        return
    }
    if (!selected) {
        ContextCompat.getColor(context, R.color.icon_tint_color_white).let { color ->
            setTextColor(color)
            chipIconTint = ColorStateList.valueOf(color)
        }
        return
    }
    ContextCompat.getColor(context, R.color.app_main_color).let { color ->
        setTextColor(color)
        chipIconTint = ColorStateList.valueOf(color)
    }
}
