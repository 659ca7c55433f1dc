package scroll;

import android.content.Context;
import android.view.animation.BaseInterpolator;
import android.widget.Scroller;

/**
 * {@link FlingAnimator} wraps a {@link Scroller} and notifies a listener when scrolling starts and stops.
 */
public class FlingAnimator {

    // region ------------------------------------------------------------------
    // Construction & Destruction
    // ---------------------------------------------------------------------------

    /**
     * Interface to receive scroll notifications from {@link FlingAnimator}.
     */
    public interface ScrollListener {

        void onScrollStarted(FlingAnimator scroller);

        void onScrollStopped(FlingAnimator scroller);
    }


    public Scroller scroller = null;
    public boolean running = false;

    /**
     * Must not be null: start and stop call it with no check.
     */
    public final ScrollListener listener;

    /**
     * Create a {@link FlingAnimator}.
     */
    public FlingAnimator(ScrollListener listener) {
        super();
        this.listener = listener;
    }

    // endregion


    // region ------------------------------------------------------------------
    // Operations
    // ---------------------------------------------------------------------------

    /**
     * Check if a scroll operation is in progress.
     */
    public final boolean isScrolling() {
        // This has a side effect. A finished scroller triggers stop, which fires onScrollStopped
        // and drops the scroller.
        final Scroller scroller = this.scroller;

        if (scroller == null) {
            return false;
        }

        final boolean finished = scroller.isFinished();

        if (finished) {
            this.stop();
        }

        return !finished;
    }

    /**
     * Start the scrolling.
     */
    public final void start(Context context, BaseInterpolator interpolator, final int startX, final int startY, final int velocityX, final int velocityY, int duration) {
        // Any running scroll is stopped first, so the listener sees onScrollStopped before the
        // next onScrollStarted.
        this.stop();

        scroller = new Scroller(context, interpolator);
        // Scroller.startScroll treats its fourth and fifth arguments as distances to travel, so
        // velocityX and velocityY act as offsets.
        scroller.startScroll(startX, startY, velocityX, velocityY, duration);

        final boolean started = true;

        // running is always false after stop, so onScrollStarted fires on every start.
        if (started != running) {
            running = started;
            listener.onScrollStarted(this);
        }
    }

    public final void stop() {

        // The listener is notified before the scroller is aborted and cleared.
        if (running) {
            running = false;
            listener.onScrollStopped(this);
        }

        final Scroller scroller = this.scroller;

        if (scroller != null) {
            scroller.abortAnimation();
        }

        this.scroller = null;
    }

    // endregion

}
