package app.ripple

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Draws the arrow indicator again with the same state, color and modifier.
 */
class RippleContentLambda(
    private val size: CalloutState,
    private val color: Color,
    private val modifier: Modifier
) : @Composable () -> Unit {
    
    @Composable
    override operator fun invoke() {
        // Passes the same state, color and modifier straight through to CircularArrowIndicator.
        CircularArrowIndicator(size, color, modifier)
    }
}
