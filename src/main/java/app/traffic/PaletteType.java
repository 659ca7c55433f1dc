package app.traffic;

/**
 * The colour palette of the map.
 */
public enum PaletteType {
    NORMAL
}
