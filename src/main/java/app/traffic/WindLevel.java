package app.traffic;

/**
 * Wind speed levels; UNKNOWN for no data.
 */
public enum WindLevel {
    UNKNOWN,
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5,
    LEVEL_6,
    LEVEL_7,
    LEVEL_8,
    LEVEL_9,
    LEVEL_10,
    LEVEL_11,
    LEVEL_12,
    LEVEL_13,
    LEVEL_14,
    LEVEL_15;

    /** The level's slot in the wind renderers: its colour in the speed grid, its arrow texture. */
    public final int gridNumber = ordinal();
}
