package app.traffic;

/**
 * Time slots of the thunder layer; one image each.
 */
public enum ThunderCategory {
    CURRENT_TIME
}
