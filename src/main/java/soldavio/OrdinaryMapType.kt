/*
 * Lists seven map type constants, NONE among them, and @Keep stops code shrinking from removing or
 * renaming them.
 */
package soldavio

import androidx.annotation.Keep

@Keep
enum class OrdinaryMapType {
    NONE,
    RAIN_FALL,
    FROZEN_ROAD,
    SNOW_DEPTH,
    TYPHOON,
    FLOOD,
    EVENT
}
