/*
 * Wraps a gesture callback so that each event first goes to a MapTouchInterceptor and then, with
 * its original arguments, to the wrapped delegate. The interceptor is told only which event
 * happened; none of the coordinates or other floats reach it. Every method reads the
 * touchInterceptor field anew, so replacing it takes effect from the next event. Because the
 * interceptor runs first, an exception thrown there stops the delegate from seeing that event.
 */
package app.bridge;

public final class ForwardingCallback implements app.bridge.GestureRecognizer.GestureCallback {
    
    /**
     * Receives every event after the interceptor; it is fixed at construction, so the wrapper
     * cannot be pointed at another callback.
     */
    public final app.bridge.GestureRecognizer.GestureCallback delegate;    
    /**
     * Public and mutable, starting as DefaultTouchInterceptor.INSTANCE; setting it to null makes
     * every callback throw a NullPointerException before the delegate is reached.
     */
    public app.gesture.MapTouchInterceptor touchInterceptor = app.bridge.DefaultTouchInterceptor.INSTANCE;
    
    public ForwardingCallback(@org.jetbrains.annotations.NotNull app.bridge.GestureRecognizer.GestureCallback delegate) {
        this.delegate = delegate;       
    }

    @java.lang.Override
    public final boolean isScrollAllowed() {
        this.touchInterceptor.isScrollAllowed();
        return this.delegate.isScrollAllowed();
    }

    @java.lang.Override
    public final void onGestureReset() {
        this.touchInterceptor.onGestureReset();
        this.delegate.onGestureReset();
    }

    @java.lang.Override
    public final void onTouchCancel() {
        this.touchInterceptor.onTouchCancel();
        this.delegate.onTouchCancel();
    }

    @java.lang.Override
    public final void onLongPress(float x, float y){
        this.touchInterceptor.onLongPress();
        // The delegate gets the press position; the interceptor only learns that a long press
        // happened.
        this.delegate.onLongPress(x, y);
    }

    @java.lang.Override
    public final void onDoubleTap() {
        this.touchInterceptor.onDoubleTap();
        this.delegate.onDoubleTap();
    }

    @java.lang.Override
    public final void onTapUp() {
        this.touchInterceptor.onTapUp();
        this.delegate.onTapUp();
    }

    @java.lang.Override
    public final void onSingleTap(float x, float y) {
        this.touchInterceptor.onSingleTap();
        this.delegate.onSingleTap(x, y);
    }

    @java.lang.Override
    public final void onFling(float x, float y, float w, float z) {
        // All four floats go to the delegate unchanged and in the same order.
        this.touchInterceptor.onFling();
        this.delegate.onFling(x, y, w, z);
    }

    @java.lang.Override
    public final void onDrag(float x, float y) {
        this.touchInterceptor.onDrag();
        this.delegate.onDrag(x, y);
    }

    @java.lang.Override
    public final void onPinchScale(float x, float y) {
        this.touchInterceptor.onPinchScale();
        this.delegate.onPinchScale(x, y);
    }

    @java.lang.Override
    public final void onScaleEnd(float x, float y) {
        this.touchInterceptor.onScaleEnd();
        this.delegate.onScaleEnd(x, y);
    }

    @java.lang.Override
    public final void onTilt(float z) {
        this.touchInterceptor.onTilt();
        this.delegate.onTilt(z);
    }

    @java.lang.Override
    public final void onScrollStart(float x, float y){
        this.touchInterceptor.onScrollStart();
        this.delegate.onScrollStart(x, y);
    }

    @java.lang.Override
    public final void onScroll(float x, float y) {
        this.touchInterceptor.onScroll();
        this.delegate.onScroll(x, y);
    }

    @java.lang.Override
    public final void onRotate(float x, float y, float z) {
        this.touchInterceptor.onRotate();
        this.delegate.onRotate(x, y, z);
    }

    @java.lang.Override
    public final void onTouchDown(float x, float y) {
        this.touchInterceptor.onTouchDown();
        this.delegate.onTouchDown(x, y);
    }


    @java.lang.Override
    public final void onTouchUp(float x, float y) {
        this.touchInterceptor.onTouchUp();
        this.delegate.onTouchUp(x, y);
    }

    @java.lang.Override
    public final void onZoom(float x, float y, float z) {
        this.touchInterceptor.onZoom();
        this.delegate.onZoom(x, y, z);
    }

    @java.lang.Override
    public final void onTwoFingerScroll(float x, float y) {
        this.touchInterceptor.onTwoFingerScroll();
        this.delegate.onTwoFingerScroll(x, y);
    }
}
