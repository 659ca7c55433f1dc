package app.map2

import android.content.res.ColorStateList
import app.map.res.ColorRes
import com.google.android.material.chip.Chip
import compat.ContextColors

/**
 * Text and icon always share one color. Disabled is checked first, so a disabled chip never shows
 * the main color, even when selected.
 */
fun Chip.applyChipTint(
    enabled: Boolean,
    selected: Boolean,
) {
    if (!enabled) {
        ContextColors.getColor(context, ColorRes.icon_tint_color_white_60).let { color ->
            setTextColor(color)
            chipIconTint = ColorStateList.valueOf(color)
        }
        return
    }
    if (!selected) {
        ContextColors.getColor(context, ColorRes.icon_tint_color_white).let { color ->
            setTextColor(color)
            chipIconTint = ColorStateList.valueOf(color)
        }
        return
    }
    ContextColors.getColor(context, ColorRes.app_main_color).let { color ->
        setTextColor(color)
        chipIconTint = ColorStateList.valueOf(color)
    }
}
