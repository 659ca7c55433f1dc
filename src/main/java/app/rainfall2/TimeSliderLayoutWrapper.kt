/*
 * Captures the seek bar UI state plus the slider, reset and toggle callbacks, and hands them
 * unchanged to RainfallDisplayUi.TimeSliderLayout each time it is invoked in composition.
 */
package app.rainfall2

import androidx.compose.runtime.Composable
import app.map2.RainfallSeekbarViewModel

/**
 * Recomposes TimeSliderLayout with the captured state and callbacks.
 */
class TimeSliderLayoutWrapper(val state: RainfallSeekbarViewModel.UiState, val onSliderChange: (Int) -> Unit, val onReset: () -> Unit, val onToggle: (Boolean) -> Unit, val flags: Int) {
    @Composable
    operator fun invoke() {
        RainfallDisplayUi.TimeSliderLayout(
            state,
            onSliderChange,
            onReset,
            onToggle
        )
    }
}
