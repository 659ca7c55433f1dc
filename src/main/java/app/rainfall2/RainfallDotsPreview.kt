/*
 * Composable function object that renders PreviewRainfallDots each time it is invoked.
 */
package app.rainfall2

import androidx.compose.runtime.Composable

/**
 * Recomposes PreviewRainfallDots.
 */
class RainfallDotsPreview(val flags: Int) {
    @Composable
    operator fun invoke() {
        PreviewRainfallDots()
    }
}
