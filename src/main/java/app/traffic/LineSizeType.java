package app.traffic;

/**
 * How a line width is given.
 */
public enum LineSizeType {
    DEFAULT,
    FIT
}
