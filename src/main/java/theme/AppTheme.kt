/*
 * Holds the app's Compose colour set and theme wrapper: AppTheme.colors picks three ThemeColors
 * values once, and the AppTheme composable runs its content inside MaterialTheme's defaults.
 */
package theme

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color

/**
 * The colours the app's own Compose parts read through AppTheme.colors.
 */
@Immutable
data class AppColors(
    val primaryColor: Color,
    val inputBackgroundColor: Color,
    val onInputBackgroundColor: Color,
)

object AppTheme {
    val colors = AppColors(
        primaryColor = ThemeColors.colorPrimary,
        inputBackgroundColor = ThemeColors.colorCharcoal,
        onInputBackgroundColor = ThemeColors.colorWhite,
    )
}

@Composable
fun AppTheme(content: @Composable () -> Unit) {
    // AppColors is not passed down here; callers read AppTheme.colors directly.
    MaterialTheme(content = content)
}
