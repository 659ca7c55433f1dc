/*
 * Listens to a zoom FlingAnimator and resets the shared GestureState as soon as scrolling starts;
 * a stop is ignored.
 */
package app.drawable;

import scroll.FlingAnimator;

public final class ZoomAnimatorListener implements FlingAnimator.ScrollListener {
    public final GestureState state;

    public ZoomAnimatorListener(final GestureState state) {
        this.state = state;
    }

    @Override
    public final void onScrollStarted(FlingAnimator animator) {
        state.reset();
    }

    @Override
    public final void onScrollStopped(FlingAnimator animator) {

    }
}
