/*
 * Holds a fixed light Material palette built from ThemeColors and a ripple configuration, and
 * wraps content in a MaterialTheme. Content passes the palette and a Shapes whose small shape is
 * rounded 32dp on every corner; the other shape sizes keep the Shapes defaults.
 */
package app.trafficmap

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Colors
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.RippleConfiguration
import androidx.compose.material.Shapes
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import theme.ThemeColors

object TrafficMapRipple {
    /**
     * Several slots take unrelated theme colors: background is the success color and error is the
     * highlight color. Components reading these roles get those values.
     */
    val rippleConfig = Colors(
        primary = ThemeColors.colorAccent,
        primaryVariant = ThemeColors.colorAccent,
        secondary = ThemeColors.colorWarning,
        secondaryVariant = ThemeColors.colorError,
        background = ThemeColors.colorSuccess,
        surface = ThemeColors.colorInfo,
        error = ThemeColors.colorHighlight,
        onPrimary = ThemeColors.colorSecondary,
        onSecondary = ThemeColors.colorTertiary,
        onBackground = ThemeColors.colorWhite,
        onSurface = ThemeColors.colorOnPrimary,
        onError = ThemeColors.colorBackground,
        isLight = true
    )

    /**
     * RippleConfiguration is experimental Material API, hence the opt-in. Its color is the theme's
     * on-surface color.
     */
    @OptIn(ExperimentalMaterialApi::class)
    val trafficMapRippleConfiguration = RippleConfiguration(
        color = ThemeColors.colorOnSurface
    )

    @Composable
    fun Content(children: @Composable () -> Unit) {
        // Children are called inside the theme, so they read these colors and shapes through
        // MaterialTheme.
        MaterialTheme(
            colors = rippleConfig,
            shapes = Shapes(
                small = RoundedCornerShape(32.dp, 32.dp, 32.dp, 32.dp)
            ),
            content = { children() }
        )
    }
}
