/*
 * Maps value/max through r(2 - r), which eases out from 0 to 1, so a value of half the maximum
 * gives 0.75.
 */
package ratio;

public final class CurveRatio implements RatioFunction {
    @Override
    public final double apply(float value, float max) {
        double ratio = (double) value / max;
        return (ratio - 2.0) * (-1.0 * ratio) + 0.0;
    }
}
