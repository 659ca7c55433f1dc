/*
 * Scale animations driven by a progress value. MarkerItem.animateScale runs a 0-to-1 animator with
 * the timing's duration and interpolator, and MarkerScaleListener passes each value to
 * applyProgress, which sets the marker's zoom.
 */
package callout;

import org.jetbrains.annotations.NotNull;

import anim.Tween;
import app.map.math.MathUtil;

/**
 * Scale animation applied to a marker.
 */
public interface MarkerAnimation {

    /** Timing of the animation. */
    @NotNull Tween getTiming();

    /**
     * Applies the animation at the given progress.
     *
     * @param marker Target object.
     * @param progress Linear progress within [0, 1].
     */
    void applyProgress(@NotNull MarkerItem marker, float progress);

    /** Built-in animations. */
    final class MarkerAnimations {

        public static final MarkerAnimations INSTANCE = new MarkerAnimations();

        /**
         * Scales 0.5 → 1.2 over the first 75 % of the progress, then 1.2 → 1.0.
         */
        @NotNull
        public static final MarkerAnimation BOUNCE = new MarkerAnimation() {
            private final Tween tween = new Tween(100, Tween.Curve.IN_OUT);

            @NotNull
            @Override
            public Tween getTiming() { return tween; }

            @Override
            public void applyProgress(@NotNull MarkerItem marker, float progress) {
                // Progress 0.375 gives t 0.5 and zoom 0.85; progress 0.75 takes this branch and
                // gives 1.2, the value the next branch starts from.
                if (progress >= 0f && progress <= 0.75f) {
                    float t = (progress - 0f) / 0.75f;
                    marker.setZoom(MathUtil.lerp(0.5f, 1.2f, t));
                } else if (progress >= 0.75f && progress <= 1f) {
                    // Progress 0.875 gives t 0.5 and zoom 1.1; values outside 0 to 1 match neither
                    // branch and leave the zoom as it was.
                    float t = (progress - 0.75f) / 0.25f;
                    marker.setZoom(MathUtil.lerp(1.2f, 1f, t));
                }
            }
        };

        /**
         * Scales 1 → 0.
         */
        @NotNull
        public static final MarkerAnimation FADE_OUT = new MarkerAnimation() {
            private final Tween tween = new Tween(100, Tween.Curve.EASE_IN);

            @NotNull
            @Override
            public Tween getTiming() { return tween; }

            @Override
            public void applyProgress(@NotNull MarkerItem marker, float progress) {
                // There is no clamping: progress 0.5 gives zoom 0.5.
                float scale = MathUtil.lerp(1f, 0f, progress);
                marker.setZoom(scale);
            }
        };
    }

    MarkerAnimations DEFAULT = MarkerAnimations.INSTANCE;

}
