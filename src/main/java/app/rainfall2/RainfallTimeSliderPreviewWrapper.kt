package app.rainfall2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Recomposes RainfallTimeSliderPreview. Setting bit 1 of the flags forces the call instead of
 * skipping it.
 */
class RainfallTimeSliderPreviewWrapper(val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        RainfallTimeSliderPreview(
            p1,
            updateChangedFlags(flags or 1)
        )
    }
}
