package app.rainfall2

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Recomposes PreviewRainfallDots. Setting bit 1 of the flags forces the call.
 */
class RainfallDotsPreview(val flags: Int) : Function2<Composer, Int, Unit> {
    override fun invoke(p1: Composer, p2: Int) {
        PreviewRainfallDots(
            p1,
            updateChangedFlags(flags or 1)
        )
    }
}
