package anim;

import app.map.control2.MapController;
import ratio.RatioFunction;

/**
 * A time-based animation, advanced by the map's frame time. The ratio of the elapsed time to the
 * duration, shaped by the interpolator, drives the subclass's value.
 */
public abstract class Animation {
    public long duration;
    public long startDelay;
    public RatioFunction interpolator;
    /** Told of the start (onTap), a cancel (onDoubleTap) and the end (onLongTap). */
    public MapController.GestureCallback animationListener;
    public boolean finished;
    /** What the animation moves; a scheduler cancels the running ones of a type by it. */
    public AnimationType type;
    private long startTime = -1L;

    public void setDuration(long duration) { this.duration = duration; }

    /** Starts after the given delay, counted from the first frame that advances it. */
    public void start(int delayMillis) { startDelay = delayMillis; }

    public void cancel() {
        if (finished) return;
        finished = true;
        if (animationListener != null) animationListener.onDoubleTap();
    }

    public void advance(long frameTimeMillis) {
        if (finished) return;
        if (startTime < 0) {
            startTime = frameTimeMillis;
            if (animationListener != null) animationListener.onTap();
        }
        long elapsed = frameTimeMillis - startTime - startDelay;
        if (elapsed < 0) return;
        float t = Math.min(elapsed, duration);
        double ratio = duration <= 0 ? 1.0 : interpolator != null ? interpolator.apply(t, duration) : t / duration;
        apply(ratio);
        if (elapsed >= duration) {
            finished = true;
            if (animationListener != null) animationListener.onLongTap();
        }
    }

    protected abstract void apply(double ratio);
}
