/*
 * Squares value/max, which eases in, so half the maximum gives 0.25.
 */
package ratio;

public final class SquareRatio implements RatioFunction {
    @Override
    public final double apply(float value, float max) {
        double ratio = (double) value / max;
        return ratio * ratio * 1.0 + 0.0;
    }
}
