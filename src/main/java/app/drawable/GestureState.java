/*
 * Holds the zoom and pinch state that drawing and touch handling share for one MapController: a
 * zooming flag with an optional scroller-driven ZoomAnimator, and the pinch flag, center and
 * scale.
 */
package app.drawable;

import android.graphics.Point;
import android.view.SurfaceView;
import android.view.View;

import scroll.FlingAnimator;

public final class GestureState {

    public final MapController controller;
    public boolean zooming = false;
    public ZoomAnimator animator = null;
    public boolean pinching = false;
    public Point pinchCenter = null;
    public float pinchScale = 1.0F;

    public GestureState(final MapController controller) {
        this.controller = controller;
    }

    public final class ZoomAnimator extends FlingAnimator {
        public final Point target;

        public ZoomAnimator(final ZoomAnimatorListener listener, final Point target) {
            super(listener);
            this.target = target;
        }
    }

    /**
     * Ends a zoom: for a SurfaceView host it stops and drops the ZoomAnimator, otherwise it clears
     * the view's running animation.
     */
    public final void reset() {
        zooming = false;
        View nextView = controller.view;
        if (nextView instanceof SurfaceView) {
            FlingAnimator state = animator;
            if (state != null) {
                state.stop();
                animator = null;
            }
        } else {
            nextView.clearAnimation();
        }
    }
}
