package app.traffic;

/**
 * The point a pinch zooms and rotates around.
 */
public enum MultiTouchCenter {
    MAP_CENTER,
    TOUCH_FOCUS
}
