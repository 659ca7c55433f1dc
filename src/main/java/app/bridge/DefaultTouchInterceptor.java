package app.bridge;

import app.gesture.MapTouchInterceptor;

/**
 * The interceptor MapView's ForwardingCallback uses when NTMapOptions sets none: it is told of
 * every event and does nothing with it.
 */
public final class DefaultTouchInterceptor implements MapTouchInterceptor {
    public static final DefaultTouchInterceptor INSTANCE = new DefaultTouchInterceptor();

    private DefaultTouchInterceptor() {
    }

    @Override
    public boolean isActive() {
        return false;
    }

    @Override
    public void start() {
    }

    @Override
    public void stop() {
    }

    @Override
    public void finish() {
    }

    @Override
    public void reset() {
    }

    @Override
    public void onDown() {
    }

    @Override
    public void onMove() {
    }

    @Override
    public void onRotate() {
    }

    @Override
    public void onFling() {
    }

    @Override
    public void onDrag() {
    }

    @Override
    public void onSwipe() {
    }

    @Override
    public void onZoom() {
    }

    @Override
    public void onDragEnd() {
    }

    @Override
    public void onPress() {
    }

    @Override
    public void onTilt() {
    }

    @Override
    public void onRelease() {
    }

    @Override
    public void onHover() {
    }

    @Override
    public void onPinch() {
    }

    @Override
    public void onLongPress() {
    }
}
