package app.traffic;

/**
 * The point a double tap zooms around.
 */
public enum DoubleTapCenter {
    MAP_CENTER,
    TOUCH_FOCUS
}
