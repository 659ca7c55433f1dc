package app.map.math;

import numeric.FloatCalc;

public final class MathUtil {
    public static final float lerp(float f, float f2, float f3) {
        // Passes f as both the second and fourth arguments of FloatCalc.interpolate.
        return FloatCalc.interpolate(f2, f, f3, f);
    }
}
