package app.traffic;

/**
 * Draw order of a map object.
 */
public enum MapDrawPriority {
    DEFAULT
}
