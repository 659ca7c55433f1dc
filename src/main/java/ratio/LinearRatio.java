/*
 * Returns value/max unchanged, so half the maximum gives 0.5.
 */
package ratio;

public final class LinearRatio implements RatioFunction {
    @Override
    public final double apply(float value, float max) {
        return 1.0 * value / max + 0.0;
    }
}
