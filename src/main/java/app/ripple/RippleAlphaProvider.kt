package app.ripple

/**
 * Provides the alpha value for the indicator: full once the threshold is reached.
 */
class RippleAlphaProvider(
    private val size: CalloutState
) : () -> Float {
    
    override operator fun invoke(): Float {
        // Stays dimmed at 0.3 below the threshold, including negative pulls; a ratio of 1 or more
        // gives full opacity.
        return if (size.distancePulled / size.threshold >= 1f) 1f else 0.3f
    }
}
