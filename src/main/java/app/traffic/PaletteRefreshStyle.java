package app.traffic;

/**
 * How a palette change refreshes the map.
 */
public enum PaletteRefreshStyle {
    REFRESH,
    ALL_CLEAR
}
