package app.overlay

import androidx.annotation.ColorInt

/**
 * Style of a guide arrow.
 */
data class GuideArrowStyle(
    /**
     * In color
     */
    @ColorInt val inColor: Int = DEFAULT_IN_COLOR,
    /**
     * Out color
     */
    @ColorInt val outColor: Int = DEFAULT_OUT_COLOR,
    /**
     * In width. Default value is `-1`.
     */
    val inWidth: Float = -1f,
    /**
     * Out width. Default value is `-1`.
     */
    val outWidth: Float = -1f,
    /**
     * Body length
     */
    val bodyLength: Float = 50f,
    /**
     * Whether the body length is given in pixels.
     */
    val isPixelLength: Boolean = true,
    /**
     * Whether the arrow is drawn in sharp style.
     */
    val isSharpArrow: Boolean = false,
    /**
     * Whether the arrow has a round cap.
     */
    val isRoundCap: Boolean = true
) {

    /**
     * The output starts with "NTGuideArrowStyle", not the class name, and lists every property in
     * declaration order.
     */
    override fun toString(): String {
        return "NTGuideArrowStyle(inColor=" + this.inColor + ", outColor=" + this.outColor + ", inWidth=" + this.inWidth + ", outWidth=" + this.outWidth + ", bodyLength=" + this.bodyLength + ", isPixelLength=" + this.isPixelLength + ", isSharpArrow=" + this.isSharpArrow + ", isRoundCap=" + this.isRoundCap + ")"
    }

    /**
     * Both defaults are ARGB values with alpha 0xFF, so they are fully opaque. toInt() keeps the
     * bit pattern, giving negative Ints.
     */
    companion object {

        /**
         * Default in color
         */
        @ColorInt
        @JvmField
        val DEFAULT_IN_COLOR = 0xFFFFFF00.toInt()

        /**
         * Default out color
         */
        @ColorInt
        @JvmField
        val DEFAULT_OUT_COLOR = 0xFF888888.toInt()
    }
}
