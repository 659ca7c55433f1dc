package app.rainfall2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.rainfallmode.RainFallDisplayMode

/**
 * Text button that shows the current display mode and swaps it on click.
 */
class SwapModeButtonBody(
    val expanded: MutableState<Boolean>,
    val onDismiss: () -> Unit,
    val flags: Int,
    val modifier: Modifier,
    val model: RainFallDisplayMode
) {
    @Composable
    operator fun invoke() {
        val padding = 8.dp
        val zero = 0.dp
        // Padding is horizontal only: 8dp at start and end, none at top and bottom.
        val insets = PaddingValues(padding, zero, padding, zero)
        // Recreate the click handler only when its inputs change
        val onClick = remember(expanded, onDismiss) { SwapModeClick(onDismiss, expanded) }
        @Suppress("UNCHECKED_CAST")
        TextButton(
            onClick as () -> Unit,
            modifier,
            contentPadding = insets,
        ) {
            SwapModeButtonContent(model)(this)
        }
    }
}
