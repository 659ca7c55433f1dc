package app.traffic;

/**
 * How a palette change refreshes the map: ALL_CLEAR drops the cache at once, STEP_BY_STEP keeps the
 * old tiles on screen until their replacements arrive. The annotation manager branches on the
 * ordinal, so the order stays.
 */
public enum PaletteRefreshStyle {
    ALL_CLEAR,
    STEP_BY_STEP,
    REFRESH
}
