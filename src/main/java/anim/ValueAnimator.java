/*
 * Interpolates linearly between two doubles and reports each value to the callback.
 */
package anim;

/** Animates a double from one value to another. */
public class ValueAnimator extends Animation {
    public interface OpacityCallback {
        void onScale(double value);
    }

    public final double from;
    public final double to;
    public OpacityCallback updateListener;

    public ValueAnimator(double from, double to) {
        this.from = from;
        this.to = to;
    }

    public ValueAnimator(float from, float to) {
        this((double) from, (double) to);
    }

    @Override
    protected void apply(double ratio) {
        // From 10 to 20 at ratio 0.3 it reports 13; with no callback, a frame does nothing.
        if (updateListener != null) updateListener.onScale(from + (to - from) * ratio);
    }
}
