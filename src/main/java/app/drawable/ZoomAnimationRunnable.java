/*
 * Commits a zoom and plays it as a 200 ms view ScaleAnimation from 1 to the end scale around a
 * target pixel. When the animation ends, a posted runnable resets the shared GestureState and
 * redraws the controller.
 */
package app.drawable;

import android.graphics.Point;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public final class ZoomAnimationRunnable implements Runnable {

    public final GestureState gestureState;
    public final int scale;
    public final int zoom;
    public final Point center;
    public final Point target;
    public final float endScale;

    public ZoomAnimationRunnable(
            final GestureState gestureState,
            final int scale,
            final int zoom,
            final Point center,
            final Point target,
            final float endScale) {

        this.gestureState = gestureState;
        this.scale = scale;
        this.zoom = zoom;
        this.center = center;
        this.target = target;
        this.endScale = endScale;
    }

    @Override
    public final void run() {
        GestureState state = gestureState;
        // The new scale, zoom and center are applied first, so the controller state already
        // matches where the animation ends.
        state.controller.applyScaleZoom(scale, zoom, true);
        MapController controller = state.controller;
        Point animCenter = this.center;
        controller.moveTo(animCenter.x, animCenter.y);
        final float s = this.endScale;
        Animation anim =
                new ScaleAnimation(1, s, 1, s,
                        target.x, target.y);
        anim.setDuration(200L);
        anim.setAnimationListener(new ZoomAnimationListener(this));
        View view = state.controller.view;
        view.startAnimation(anim);
    }

    private final class ZoomAnimationListener implements Animation.AnimationListener {

        private final ZoomAnimationRunnable owner;

        ZoomAnimationListener(final ZoomAnimationRunnable owner) {
            this.owner = owner;
        }

        @Override
        public final void onAnimationEnd(Animation animation) {
            View view = owner.gestureState.controller.view;
            // The reset is posted to the view instead of running inside the animation callback, so
            // it runs on a later pass of the view's message queue.
            view.post(new ZoomEndRunnable(this));
        }

        @Override
        public final void onAnimationRepeat(Animation animation) {

        }

        @Override
        public final void onAnimationStart(Animation animation) {

        }

        private final class ZoomEndRunnable implements Runnable {

            private final ZoomAnimationListener owner;

            private ZoomEndRunnable(final ZoomAnimationListener owner) {
                this.owner = owner;
            }

            @Override
            public final void run() {
                // Ends the zoom before redrawing, so onDraw no longer reuses the drawn state for
                // zooming.
                owner.owner.gestureState.reset();
                MapController controller = owner.owner.gestureState.controller;
                controller.redraw(false);
            }
        }
    }
}
