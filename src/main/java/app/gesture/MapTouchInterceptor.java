package app.gesture;

/**
 * Told of each touch event of the map before the map handles it (ForwardingCallback calls it
 * first); it learns the kind of event, not where it happened. Set through NTMapOptions.
 */
public interface MapTouchInterceptor {
    boolean isScrollAllowed();

    void onGestureReset();

    void onTouchCancel();

    void onDoubleTap();

    void onTapUp();

    void onLongPress();

    void onSingleTap();

    void onFling();

    void onDrag();

    void onPinchScale();

    void onScaleEnd();

    void onTilt();

    void onScrollStart();

    void onScroll();

    void onRotate();

    void onTouchDown();

    void onTouchUp();

    void onZoom();

    void onTwoFingerScroll();
}
