package app.traffic;

/**
 * Time slots of the snow depth layer; one image each.
 */
public enum SnowDepthCategory {
    CURRENT_TIME
}
