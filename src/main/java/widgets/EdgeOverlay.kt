package widgets

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import theme.ThemeColors

/**
 * Fades the content under it out towards its end edge, into the slider's background.
 */
@Composable
fun EdgeOverlay(modifier: Modifier = Modifier) {
    Box(modifier = modifier.background(Brush.horizontalGradient(listOf(Color.Transparent, ThemeColors.colorCharcoal))))
}
