package app.map.math;

import numeric.FloatCalc;

public final class MathUtil {
    public static final float lerp(float from, float to, float ratio) {
        // Passes from as both the second and fourth arguments of FloatCalc.interpolate.
        return FloatCalc.interpolate(to, from, ratio, from);
    }
}
