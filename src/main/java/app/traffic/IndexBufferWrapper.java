package app.traffic;

/**
 * Rainfall intensity levels of the gradation layer, from none to heaviest.
 */
public enum IndexBufferWrapper {
    LEVEL_0,
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5,
    LEVEL_6;

    /** The renderer's colour slot of the level. */
    public final int colorIndex = ordinal();
}
