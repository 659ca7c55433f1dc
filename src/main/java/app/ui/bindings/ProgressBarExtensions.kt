/*
 * Recolors a progress bar's indeterminate drawable with SRC_IN, which keeps the drawable's alpha
 * and replaces its color. A null color changes nothing.
 */
@file:JvmName("ProgressBarExtensions")

package app.ui.bindings

import android.graphics.BlendMode
import android.graphics.BlendModeColorFilter
import android.graphics.PorterDuff
import android.os.Build
import android.widget.ProgressBar

fun ProgressBar.setIndeterminateColor(color: Int?) {
    if (color == null) return
    // From API 29 on, uses BlendModeColorFilter. Older releases use the PorterDuff overload of
    // setColorFilter.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q)
        indeterminateDrawable?.colorFilter = BlendModeColorFilter(color, BlendMode.SRC_IN)
    else
        indeterminateDrawable?.setColorFilter(color, PorterDuff.Mode.SRC_IN)
}
