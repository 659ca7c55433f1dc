package app.rainfall2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import app.map2.RainfallSeekbarViewModel

/**
 * Recomposes TimeSliderLayout with the captured state and callbacks. Setting bit 1 of the flags
 * forces it to run instead of skipping.
 */
class TimeSliderLayoutWrapper(val state: RainfallSeekbarViewModel.UiState, val onSliderChange: (Int) -> Unit, val onReset: () -> Unit, val onToggle: (Boolean) -> Unit, val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        TimeSliderLayout(
            state,
            onSliderChange,
            onReset,
            onToggle,
            p1,
            updateChangedFlags(flags or 1)
        )
    }
}
