package app.traffic;

/**
 * The nine anchor positions of a box, row by row from the top left.
 */
public enum AnchorPosition {
    TOP_LEFT,
    TOP,
    TOP_RIGHT,
    LEFT,
    CENTER,
    RIGHT,
    BOTTOM_LEFT,
    BOTTOM,
    BOTTOM_RIGHT
}
