/*
 * Composable function object that renders RainfallTimeSliderPreview whenever it is invoked, taking
 * no arguments.
 */
package app.rainfall2

import androidx.compose.runtime.Composable

/**
 * Recomposes RainfallTimeSliderPreview.
 */
class RainfallTimeSliderPreviewWrapper(val flags: Int) {
    @Composable
    operator fun invoke() {
        RainfallTimeSliderPreview()
    }
}
