/*
 * Draws a box whose background fades in the theme gradient color, appended to the caller's
 * modifier chain.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.TileMode
import fireWorkVisibleLive.SurfaceHelper
import theme.ThemeColors

@Composable
fun gradientBox(modifier: Modifier = Modifier) {
    // Horizontal gradient from the theme color with zero alpha to the full theme color
    val color = ThemeColors.gradientColor
    // Alpha is interpolated linearly between the stops, so halfway across it is 0.5.
    val colorStops = arrayOf(
        0.0f to Color(color).copy(alpha = 0.0f),
        1.0f to Color(color)
    )
    // An infinite end x makes Compose stretch the gradient to the drawn area's right edge, so it
    // spans any width.
    SurfaceHelper.box(
        modifier.background(Brush.linearGradient(
            *colorStops,
            start = Offset(0f, 0f),
            end = Offset(Float.POSITIVE_INFINITY, 0f),
            tileMode = TileMode.Clamp
        ))
    )
}
