@file:JvmName("ThemeColorsKt")

package theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/**
 * Always ThemeColors.colorWhite.
 */
val accentColor: Color
    @Composable
    get() = ThemeColors.colorWhite

/**
 * Text colour on the app's dark surfaces.
 */
@Composable
fun primaryTextColor(): Color = ThemeColors.colorWhite
