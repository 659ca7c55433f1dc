/*
 * A shared, stateless MapTouchInterceptor whose callbacks are all empty, and which answers false
 * when asked whether scrolling is allowed.
 */
package app.bridge;

import app.gesture.MapTouchInterceptor;

/**
 * The interceptor MapView's ForwardingCallback uses when NTMapOptions sets none: it is told of
 * every event and does nothing with it.
 */
public final class DefaultTouchInterceptor implements MapTouchInterceptor {
    /**
     * The only instance; the private constructor keeps others from being made.
     */
    public static final DefaultTouchInterceptor INSTANCE = new DefaultTouchInterceptor();

    private DefaultTouchInterceptor() {
    }

    /**
     * The one method with a result: it always reports scrolling as not allowed.
     */
    @Override
    public boolean isScrollAllowed() {
        return false;
    }

    /**
     * Unlike GestureRecognizer.GestureCallback, these callbacks take no coordinates, so the
     * interceptor learns only which event happened.
     */
    @Override
    public void onGestureReset() {
    }

    @Override
    public void onTouchCancel() {
    }

    @Override
    public void onDoubleTap() {
    }

    @Override
    public void onTapUp() {
    }

    @Override
    public void onLongPress() {
    }

    @Override
    public void onSingleTap() {
    }

    @Override
    public void onFling() {
    }

    @Override
    public void onDrag() {
    }

    @Override
    public void onPinchScale() {
    }

    @Override
    public void onScaleEnd() {
    }

    @Override
    public void onTilt() {
    }

    @Override
    public void onScrollStart() {
    }

    @Override
    public void onScroll() {
    }

    @Override
    public void onRotate() {
    }

    @Override
    public void onTouchDown() {
    }

    @Override
    public void onTouchUp() {
    }

    @Override
    public void onZoom() {
    }

    @Override
    public void onTwoFingerScroll() {
    }
}
