package app.color;

/**
 * Units of the scale bar.
 */
public final class ScaleUtils {

    public static final int UNIT_METER = 1;
    public static final int UNIT_KILOMETER = 2;

    private ScaleUtils() {
    }

    /** Metres per unit. */
    public static float unitFactor(int unit) {
        return unit == UNIT_KILOMETER ? 1000f : 1f;
    }
}
