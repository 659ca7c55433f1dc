/*
 * Pairs a duration with a curve name, and turns the curve into the RatioFunction that an animation
 * eases by.
 */
package anim;

import ratio.LinearRatio;
import ratio.RatioFunction;
import ratio.SquareRatio;

/** A duration and an easing curve, handed to animations. */
public class Tween {
    public enum Curve { LINEAR, EASE_IN, IN_OUT }

    public final long duration;
    public final Curve curve;

    public Tween(long duration, Curve curve) {
        this.duration = duration;
        this.curve = curve;
    }

    public Tween(int duration, Curve curve) {
        this((long) duration, curve);
    }

    public RatioFunction createInterpolator() {
        switch (curve) {
            case EASE_IN: return new SquareRatio();
            // Smoothstep on x / size: 0.25 gives 0.15625, 0.5 gives 0.5, and 1 gives 1.
            case IN_OUT: return (x, size) -> {
                double r = x / size;
                return r * r * (3.0 - 2.0 * r);
            };
            // LINEAR lands here.
            default: return new LinearRatio();
        }
    }
}
