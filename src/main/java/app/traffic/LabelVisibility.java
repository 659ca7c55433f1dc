package app.traffic;

/**
 * How a label is shown.
 */
public enum LabelVisibility {
    VISIBLE,
    TRANCELUCENT,
    INVISIBLE
}
