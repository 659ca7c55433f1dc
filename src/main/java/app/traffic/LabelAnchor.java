package app.traffic;

/**
 * Where a marker label sits relative to its marker.
 */
public enum LabelAnchor {
    CENTER,
    TOP,
    BOTTOM,
    LEFT,
    RIGHT,
    ABOVE,
    BELOW,
    LEFT_OF,
    RIGHT_OF,
    OVER
}
