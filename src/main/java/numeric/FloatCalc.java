package numeric;

/** Float arithmetic that MathUtil.lerp is built on. */
public final class FloatCalc {
    private FloatCalc() {
    }

    /** (to - from) * ratio + base: with base equal to from, the point at ratio between from and to. */
    public static float interpolate(float to, float from, float ratio, float base) {
        return (to - from) * ratio + base;
    }
}
