package app.dialog

import androidx.compose.foundation.a_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import fireWorkVisibleLive.SurfaceHelper
import p1.f_2
import q1.LinearGradient
import q1.i1_2
import theme.ThemeColors

@Composable
fun gradientBox(modifier: Modifier = Modifier) {
    // Horizontal gradient from the theme color with zero alpha to the full theme color
    val color = ThemeColors.gradientColor
    // Each stop pairs a position with a color; both lists below come from it.
    val colorStops = arrayOf(
        0.0f to i1_2(i1_2.b(color, 0.0f)),
        1.0f to i1_2(color)
    )
    // An end x of Float.POSITIVE_INFINITY stretches the gradient over the full box width at any
    // size.
    SurfaceHelper.box(
        a_2.a(modifier, LinearGradient(
            colorStops.map { i1_2(it.second.a) },
            colorStops.map { it.first },
            f_2.a(0f, 0f),
            f_2.a(Float.POSITIVE_INFINITY, 0f),
            0
        ))
    )
}
