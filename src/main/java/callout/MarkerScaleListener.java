/*
 * Animator update callback that hands each animated value, as a float, to the animation's
 * applyProgress for its marker; animateScale installs it.
 */
package callout;

import anim.ValueAnimator;

public final class MarkerScaleListener implements ValueAnimator.OpacityCallback {
    public final MarkerItem host;
    public final MarkerAnimation animation;

    public MarkerScaleListener(MarkerItem host, MarkerAnimation animation) {
        this.host = host;
        this.animation = animation;
    }

    @Override
    public final void onScale(double scale) {
        animation.applyProgress(host, (float) scale);
    }
}
