/*
 * Holds a modifier, a display mode and a click callback, and passes all three unchanged to
 * SwapRainfallDisplayModeButton whenever it is invoked inside composition.
 */
package app.rainfall2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.rainfallmode.RainFallDisplayMode

/**
 * Recomposes SwapRainfallDisplayModeButton with its captured arguments.
 */
class SwapModeButtonWrapper(
    val modifier: Modifier,
    val model: RainFallDisplayMode,
    val onClick: () -> Unit,
    val flags: Int
) {
    @Composable
    operator fun invoke() {
        SwapRainfallDisplayModeButton(modifier, model, onClick)
    }
}
