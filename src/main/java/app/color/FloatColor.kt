/*
 * Holds an RGBA color as four floats clamped to 0..1 and formats it back to an #AARRGGBB hex
 * string. It can be built from float channels, from 0..255 integer channels or from a packed
 * Android color int. Equality and hashing compare the array contents, so instances with the same
 * clamped channels are equal.
 */
package app.color

import android.graphics.Color
import java.util.Arrays

class FloatColor {
    /**
     * Channel order is red, green, blue, alpha, each already clamped by the primary constructor.
     */
    val values: FloatArray

    constructor(r: Float, g: Float, b: Float, a: Float) {
        values = floatArrayOf(
            r.coerceIn(0.0f, 1.0f),
            g.coerceIn(0.0f, 1.0f),
            b.coerceIn(0.0f, 1.0f),
            a.coerceIn(0.0f, 1.0f)
        )
    }

    /**
     * Integer channels are divided by 255 before clamping, so 255 gives 1.0, 300 clamps to 1.0 and
     * negatives clamp to 0.
     */
    constructor(r: Int, g: Int, b: Int, a: Int) : this(r / 255f, g / 255f, b / 255f, a / 255f)

    constructor(color: Int) : this(
        Color.red(color),
        Color.green(color),
        Color.blue(color),
        Color.alpha(color)
    )

    fun toHexString(): String {
        // Truncates instead of rounding, so 0.5 * 255 = 127.5 becomes 127 (7F).
        val alpha = (values[3] * 255).toInt().coerceIn(0, 255)
        val red = (values[0] * 255).toInt().coerceIn(0, 255)
        val green = (values[1] * 255).toInt().coerceIn(0, 255)
        val blue = (values[2] * 255).toInt().coerceIn(0, 255)
        return String.format("#%02X%02X%02X%02X", alpha, red, green, blue)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as FloatColor
        return Arrays.equals(values, other.values)
    }

    override fun hashCode(): Int = Arrays.hashCode(values)
}
