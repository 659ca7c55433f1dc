@file:JvmName("ThemeColorsKt")

package theme

import androidx.compose.runtime.Composable

/**
 * Always ThemeColors.colorWhite.
 */
val accentColor: Long
    @Composable
    get() = ThemeColors.colorWhite
