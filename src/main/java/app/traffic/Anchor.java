package app.traffic;

/**
 * Where a label or icon is anchored to its point.
 */
public enum Anchor {
    TOP_LEFT,
    TOP,
    TOP_CENTER,
    TOP_RIGHT,
    LEFT,
    MIDDLE_LEFT,
    CENTER,
    MIDDLE_CENTER,
    RIGHT,
    MIDDLE_RIGHT,
    BOTTOM_LEFT,
    BOTTOM,
    BOTTOM_CENTER,
    BOTTOM_RIGHT
}
