package app.gesture;

/**
 * Told of each touch event of the map before the map handles it (ForwardingCallback calls it
 * first); it learns the kind of event, not where it happened. Set through NTMapOptions.
 */
public interface MapTouchInterceptor {
    boolean isActive();

    void start();

    void stop();

    void finish();

    void reset();

    void onDown();

    void onMove();

    void onRotate();

    void onFling();

    void onDrag();

    void onSwipe();

    void onZoom();

    void onDragEnd();

    void onPress();

    void onTilt();

    void onRelease();

    void onHover();

    void onPinch();

    void onLongPress();
}
