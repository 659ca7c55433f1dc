/*
 * Holds the state shared between the callbacks of a GestureDetector and a ScaleGestureDetector and
 * the GestureCallback they report to. The mode field gates them: detector callbacks move it from
 * NONE to LONG_PRESS, AFTER_SCROLL or DOUBLE_TAP, and onScale zooms only in the two pinch modes.
 * Long presses come from a delayed runnable on a main-thread handler, and flings from a Scroller;
 * reset cancels both and clears the samples.
 */
package app.bridge;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewConfiguration;
import android.widget.Scroller;

/**
 * The gesture state of one MapView. TouchHandler reads and writes the fields for drags, multi-touch
 * gestures and flings; the detector callbacks below start scrolls, double taps, long presses and
 * pinch zooms. Times are in milliseconds, Integer.MIN_VALUE meaning no previous sample.
 */
public final class GestureRecognizer extends GestureDetector.SimpleOnGestureListener
        implements ScaleGestureDetector.OnScaleGestureListener {

    /** The listener that MapView implements and ForwardingCallback wraps. */
    public interface GestureCallback {
        boolean isScrollAllowed();

        void onGestureReset();

        void onTouchCancel();

        void onLongPress(float x, float y);

        void onDoubleTap();

        void onTapUp();

        void onSingleTap(float x, float y);

        void onFling(float x, float y, float velocityX, float velocityY);

        void onDrag(float x, float y);

        void onPinchScale(float x, float newScale);

        void onScaleEnd(float x, float y);

        void onTilt(float newTilt);

        void onScrollStart(float x, float y);

        void onScroll(float x, float y);

        void onRotate(float touchX, float touchY, float deltaDegrees);

        void onTouchDown(float x, float y);

        void onTouchUp(float x, float y);

        void onZoom(float x, float y, float zoomScale);

        void onTwoFingerScroll(float deltaX, float deltaY);

        /** Sent when a single-finger fling has run out; no implementation needs it. */
        default void onFlingEnd() {
        }
    }

    /**
     * Of these modes, the code here sets only NONE, LONG_PRESS, AFTER_SCROLL and DOUBLE_TAP, and
     * reads only NONE, MULTI_TAP_SCALE and MULTI_TAP_DIRECTION_SCALE.
     */
    public enum GestureMode {
        NONE, LONG_PRESS, AFTER_SCROLL, FLING, DOUBLE_TAP, DOUBLE_TAP_SLIDE, DOUBLE_TAP_FLING,
        MULTI_TAP, MULTI_TAP_RESET, MULTI_TAP_SCALE, MULTI_TAP_DIRECTION, MULTI_TAP_DIRECTION_SCALE,
        MULTI_TAP_TILT, MULTI_TAP_FLING, AFTER_MULTI_EVENT_NONE, AFTER_MULTI_EVENT_DONE
    }

    public static final PointF ZERO_POINT = new PointF(0f, 0f);

    public final Context context;
    /**
     * Bound to the main looper, so longPressRunnable and GestureDetector's timed messages run on
     * the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    public GestureCallback callback;
    public GestureMode mode = GestureMode.NONE;
    public GestureDetector gestureDetector;
    public ScaleGestureDetector scaleDetector;
    public final Scroller scroller;
    public final PointF scrollerPoint = new PointF();
    public boolean animating;
    public boolean multiTouch;
    /**
     * A pointer id of Integer.MIN_VALUE means no pointer is tracked; reset puts both back to it.
     */
    public int pointerId0 = Integer.MIN_VALUE;
    public int pointerId1 = Integer.MIN_VALUE;
    public final PointF startPoint0 = new PointF();
    public final PointF startPoint1 = new PointF();
    public final PointF prevPoint0 = new PointF();
    public final PointF prevPoint1 = new PointF();
    public final PointF lastPoint = new PointF();
    public final PointF lastFocus = new PointF();
    public final PointF doubleTapAnchor = new PointF();
    public final PointF doubleTapVelocity = new PointF();
    public final PointF flingVelocity = new PointF();
    public float startDistance;
    public int startAngle;
    /**
     * These long fields use the int Integer.MIN_VALUE as their no-sample mark, and the checks
     * compare against that same value.
     */
    public long scaleTime = Integer.MIN_VALUE;
    public long rotateTime = Integer.MIN_VALUE;
    public long scrollTime = Integer.MIN_VALUE;
    public long doubleTapTime = Integer.MIN_VALUE;
    /** Degrees per second of a two-finger rotation. */
    public float scaleVelocity;
    /** Pixels per second by which the span of a pinch changes. */
    public float rotateVelocity;
    /**
     * With a slop of 24 px and density 3, minSpan is 48, scrollThreshold is 24 and tiltScale is 6.
     */
    public final float touchSlop;
    public final float minSpan;
    public final float scrollThreshold;
    public final float tiltScale;
    public float flingScale = 1f;
    public float doubleTapFlingScale = 1f;
    public boolean panEnabled = true;
    public boolean rotateEnabled = true;
    public boolean tiltEnabled = true;
    public boolean multiTapFlinging = true;
    private final PointF pressPoint = new PointF();

    /** Posted on each first touch; reports a long press unless another gesture began first. */
    public final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            // A press becomes a long press only if nothing else claimed it; the mode and
            // multiTouch checks stop it even when another gesture began without removing the post.
            if (mode == GestureMode.NONE && !multiTouch) {
                mode = GestureMode.LONG_PRESS;
                if (callback != null) {
                    callback.onLongPress(pressPoint.x, pressPoint.y);
                }
            }
        }
    };

    public GestureRecognizer(Context context) {
        this.context = context;
        float density = context.getResources().getDisplayMetrics().density;
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        minSpan = touchSlop * 2f;
        scrollThreshold = touchSlop;
        tiltScale = density * 2f;
        scroller = new Scroller(context);
        gestureDetector = new GestureDetector(context, this, handler);
        // The detector's own long press is off, so long presses come only from longPressRunnable
        // and its mode check.
        gestureDetector.setIsLongpressEnabled(false);
        scaleDetector = new ScaleGestureDetector(context, this);
    }

    /** Angle in degrees, 0..359, of the line from (x0, y0) to (x1, y1), measured from the y axis. */
    public static int angleBetween(float x0, float y0, float x1, float y1) {
        // atan2 takes the x difference first, so 0 degrees lies along +y (downward in view
        // coordinates) and 90 along +x. The line to (-1, 0) gives -90, which is folded to 270.
        int angle = (int) Math.round(Math.toDegrees(Math.atan2(x1 - x0, y1 - y0)));
        return ((angle % 360) + 360) % 360;
    }

    /** Seconds since the time in milliseconds, at least one millisecond. */
    public static float getDeltaSeconds(long since) {
        // The one-millisecond floor keeps velocities finite when two samples share a millisecond;
        // 250 ms ago gives 0.25 s.
        return Math.max(1L, System.currentTimeMillis() - since) / 1000f;
    }

    /** Starts the scroller with the velocity in pixels per second times the scale. */
    public void dispatchFling(MotionEvent event, float velocityX, float velocityY, float scale) {
        synchronized (scroller) {
            // The running fling is stopped and a new one starts at the origin with scrollerPoint
            // cleared, so the scroller's positions are offsets from this release. The bounds leave
            // it unbounded. A velocity of 1000 px/s with scale 1.5 starts at 1500, truncated to
            // int.
            scroller.forceFinished(true);
            scrollerPoint.set(0f, 0f);
            scroller.fling(0, 0, (int) (velocityX * scale), (int) (velocityY * scale),
                    Integer.MIN_VALUE, Integer.MAX_VALUE, Integer.MIN_VALUE, Integer.MAX_VALUE);
        }
        lastPoint.set(event.getX(), event.getY());
    }

    /** Ends any running gesture and fling. */
    public void reset() {
        // Removing the pending post first keeps a long press from firing after the reset.
        // flingScale, the enabled flags, the start and previous points and startDistance are left
        // as they are.
        handler.removeCallbacks(longPressRunnable);
        synchronized (scroller) {
            scroller.forceFinished(true);
        }
        mode = GestureMode.NONE;
        animating = false;
        multiTouch = false;
        pointerId0 = Integer.MIN_VALUE;
        pointerId1 = Integer.MIN_VALUE;
        scaleTime = Integer.MIN_VALUE;
        rotateTime = Integer.MIN_VALUE;
        scrollTime = Integer.MIN_VALUE;
        doubleTapTime = Integer.MIN_VALUE;
        scaleVelocity = 0f;
        rotateVelocity = 0f;
        flingVelocity.set(0f, 0f);
        doubleTapVelocity.set(0f, 0f);
        doubleTapAnchor.set(ZERO_POINT.x, ZERO_POINT.y);
    }

    @Override
    public boolean onDown(MotionEvent e) {
        // Each down replaces any pending long-press post with a new one, due after the system
        // long-press timeout, so at most one is pending.
        pressPoint.set(e.getX(), e.getY());
        handler.removeCallbacks(longPressRunnable);
        handler.postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
        return true;
    }

    /** The first scroll step hands the drag to TouchHandler, which scrolls in AFTER_SCROLL. */
    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        handler.removeCallbacks(longPressRunnable);
        // A scroll starts only from NONE and only when scrolling is allowed; a missing callback
        // counts as allowed. Later steps of the same drag find AFTER_SCROLL and only cancel the
        // long press.
        if (mode == GestureMode.NONE && (callback == null || callback.isScrollAllowed())) {
            if (callback != null) {
                callback.onScrollStart(e2.getX(), e2.getY());
            }
            lastPoint.set(e2.getX(), e2.getY());
            scrollTime = Integer.MIN_VALUE;
            flingVelocity.set(0f, 0f);
            mode = GestureMode.AFTER_SCROLL;
        }
        return true;
    }

    @Override
    public boolean onSingleTapConfirmed(MotionEvent e) {
        // GestureDetector confirms a single tap only once the double-tap timeout passes without a
        // second tap; it is reported as onTouchUp.
        if (callback != null) {
            callback.onTouchUp(e.getX(), e.getY());
        }
        return true;
    }

    /** Release without sliding zooms in (TouchHandler sends onSingleTap); sliding zooms. */
    @Override
    public boolean onDoubleTap(MotionEvent e) {
        handler.removeCallbacks(longPressRunnable);
        // A double tap restarts double-tap tracking: the anchor is set at the event's point, the
        // time is unset and the velocity is zero.
        mode = GestureMode.DOUBLE_TAP;
        doubleTapAnchor.set(e.getX(), e.getY());
        doubleTapTime = Integer.MIN_VALUE;
        doubleTapVelocity.set(0f, 0f);
        return true;
    }

    @Override
    public boolean onScaleBegin(ScaleGestureDetector detector) {
        handler.removeCallbacks(longPressRunnable);
        // Each pinch starts with no previous span sample, so its first accepted onScale measures
        // no velocity.
        rotateTime = Integer.MIN_VALUE;
        rotateVelocity = 0f;
        return true;
    }

    /** Zooms only once TouchHandler has recognized a pinch (alone or with a rotation). */
    @Override
    public boolean onScale(ScaleGestureDetector detector) {
        // Returning false makes ScaleGestureDetector keep accumulating, so the first accepted
        // step's scale factor covers all span change since the pinch began.
        if (mode != GestureMode.MULTI_TAP_SCALE && mode != GestureMode.MULTI_TAP_DIRECTION_SCALE) {
            return false;
        }
        float span = detector.getCurrentSpan();
        if (rotateTime != Integer.MIN_VALUE) {
            // The velocity is the span change over the time since the last accepted step: from 300
            // px to 330 px in 100 ms gives 300 px/s.
            rotateVelocity = (span - detector.getPreviousSpan()) / getDeltaSeconds(rotateTime);
        }
        rotateTime = System.currentTimeMillis();
        startDistance = span;
        lastFocus.set(detector.getFocusX(), detector.getFocusY());
        if (callback != null) {
            // The scale factor is the current span over the previous one, 330 / 300 = 1.1 in that
            // example.
            callback.onZoom(detector.getFocusX(), detector.getFocusY(), detector.getScaleFactor());
        }
        return true;
    }

    @Override
    public void onScaleEnd(ScaleGestureDetector detector) {
        // Sent at the end of every pinch, whether or not any onZoom was sent.
        if (callback != null) {
            callback.onScaleEnd(detector.getFocusX(), detector.getFocusY());
        }
    }
}
