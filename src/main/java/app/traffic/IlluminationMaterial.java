package app.traffic;

/**
 * Brightness levels of the illumination layer, from dark to bright.
 */
public enum IlluminationMaterial {
    LEVEL_0,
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
    LEVEL_14;

    /** The renderer's colour slot of the level. */
    public final int colorIndex = ordinal();
}
