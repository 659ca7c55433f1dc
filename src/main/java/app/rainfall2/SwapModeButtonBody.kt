package app.rainfall2

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambda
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
) : Function2<Composer, Int, Unit> {
    /**
     * Skips only when the change flags mark every input unchanged and the composer allows
     * skipping.
     */
    override fun invoke(p1: Composer, p2: Int) {
        if ((p2 and 0xb) == 2 && p1.skipping) {
            p1.skipToGroupEnd()
        } else {
            val padding = 8.dp
            val zero = 0.dp
            // Padding is horizontal only: 8dp at start and end, none at top and bottom.
            val insets = PaddingValues(padding, zero, padding, zero)
            // Recreate the click handler only when its inputs change
            val changed = p1.changed(expanded) or p1.changed(onDismiss)
            var onClick = p1.rememberedValue()
            // Composer.Empty means nothing has been stored yet, so the first composition always
            // builds the handler.
            if (changed || onClick == Composer.Empty) {
                onClick = SwapModeClick(onDismiss, expanded)
                p1.updateRememberedValue(onClick)
            }
            // The modifier's change bits are shifted into the 0x70 slot of the button's flags and
            // combined with fixed bits for the other arguments.
            @Suppress("UNCHECKED_CAST")
            TextButton(
                onClick as () -> Unit,
                modifier,
                null,
                insets,
                composableLambda(p1, 1884449689, SwapModeButtonContent(model)),
                p1,
                flags shl 3 and 0x70 or 0x36006000,
                236
            )
        }
    }
}
