package app.rainfall2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.rainfallmode.RainFallDisplayMode

/**
 * Recomposes SwapRainfallDisplayModeButton with its captured arguments. Setting bit 1 of the flags
 * forces the call instead of skipping it.
 */
class SwapModeButtonWrapper(
    val modifier: Modifier,
    val model: RainFallDisplayMode,
    val onClick: () -> Unit,
    val flags: Int
) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        SwapRainfallDisplayModeButton(modifier, model, onClick, p1, updateChangedFlags(flags or 1))
    }
}
