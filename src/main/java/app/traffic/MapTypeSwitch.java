package app.traffic;

/**
 * Snow depth levels, from shallowest to deepest.
 */
public enum MapTypeSwitch {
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

    /** The renderer's colour slot of the level. */
    public final int colorIndex = ordinal();
}
