/*
 * Holds a private gradient that maps intensity stops from 0 to 1 onto colors, going from
 * transparent at 0 to red at 1.
 */
package app.map.heatmap

import android.graphics.Color

class HeatmapDefaults {
    companion object {

        private val DEFAULT_GRADIENT = mapOf(
                0.0f to Color.TRANSPARENT,
                0.20f to Color.BLUE,
                0.40f to Color.CYAN,
                0.60f to Color.GREEN,
                0.80f to Color.YELLOW,
                1.0f to Color.RED
        )

    }
}
