package app.bridge;

/**
 * Wraps a gesture callback so that every event goes to the touch interceptor first and then to the
 * delegate. Every method keeps that order.
 */
public final class ForwardingCallback implements app.bridge.GestureRecognizer.GestureCallback {
    
    public final app.bridge.GestureRecognizer.GestureCallback delegate;    
    /**
     * Assignable at any time. Each call reads the current value, so a swapped interceptor sees the
     * very next event.
     */
    public app.gesture.MapTouchInterceptor touchInterceptor = app.bridge.DefaultTouchInterceptor.INSTANCE;
    
    public ForwardingCallback(@org.jetbrains.annotations.NotNull app.bridge.GestureRecognizer.GestureCallback delegate) {
        this.delegate = delegate;       
    }

    @java.lang.Override
    public final boolean isActive() {
        // Only the delegate decides the result, but the interceptor is still called first.
        this.touchInterceptor.isActive();
        return this.delegate.isActive();
    }

    @java.lang.Override
    public final void start() {
        this.touchInterceptor.start();
        this.delegate.start();
    }

    @java.lang.Override
    public final void stop() {
        this.touchInterceptor.stop();
        this.delegate.stop();
    }

    @java.lang.Override
    public final void onDown(float x, float y){
        // Coordinates go only to the delegate. The interceptor methods take no arguments, so the
        // interceptor learns which kind of event happened but not where.
        this.touchInterceptor.onDown();
        this.delegate.onDown(x, y);
    }

    @java.lang.Override
    public final void finish() {
        this.touchInterceptor.finish();
        this.delegate.finish();
    }

    @java.lang.Override
    public final void reset() {
        this.touchInterceptor.reset();
        this.delegate.reset();
    }

    @java.lang.Override
    public final void onMove(float x, float y) {
        this.touchInterceptor.onMove();
        this.delegate.onMove(x, y);
    }

    @java.lang.Override
    public final void onRotate(float x, float y, float w, float z) {
        this.touchInterceptor.onRotate();
        this.delegate.onRotate(x, y, w, z);
    }

    @java.lang.Override
    public final void onFling(float x, float y) {
        this.touchInterceptor.onFling();
        this.delegate.onFling(x, y);
    }

    @java.lang.Override
    public final void onDrag(float x, float y) {
        this.touchInterceptor.onDrag();
        this.delegate.onDrag(x, y);
    }

    @java.lang.Override
    public final void onSwipe(float x, float y) {
        this.touchInterceptor.onSwipe();
        this.delegate.onSwipe(x, y);
    }

    @java.lang.Override
    public final void onZoom(float z) {
        this.touchInterceptor.onZoom();
        this.delegate.onZoom(z);
    }

    @java.lang.Override
    public final void onDragEnd(float x, float y){
        this.touchInterceptor.onDragEnd();
        this.delegate.onDragEnd(x, y);
    }

    @java.lang.Override
    public final void onPress(float x, float y) {
        this.touchInterceptor.onPress();
        this.delegate.onPress(x, y);
    }

    @java.lang.Override
    public final void onTilt(float x, float y, float z) {
        this.touchInterceptor.onTilt();
        this.delegate.onTilt(x, y, z);
    }

    @java.lang.Override
    public final void onRelease(float x, float y) {
        this.touchInterceptor.onRelease();
        this.delegate.onRelease(x, y);
    }


    @java.lang.Override
    public final void onHover(float x, float y) {
        this.touchInterceptor.onHover();
        this.delegate.onHover(x, y);
    }

    @java.lang.Override
    public final void onPinch(float x, float y, float z) {
        this.touchInterceptor.onPinch();
        this.delegate.onPinch(x, y, z);
    }

    @java.lang.Override
    public final void onLongPress(float x, float y) {
        this.touchInterceptor.onLongPress();
        this.delegate.onLongPress(x, y);
    }
}
