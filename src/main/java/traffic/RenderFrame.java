package traffic;

/**
 * Crowd levels of the crowd-info grid; LEVEL_NONE for a place with no data.
 */
public enum RenderFrame {
    LEVEL_NONE,
    LEVEL_1,
    LEVEL_2,
    LEVEL_3,
    LEVEL_4,
    LEVEL_5,
    LEVEL_6,
    LEVEL_7,
    LEVEL_8,
    LEVEL_9;

    /** The level number that the grid gives for it, and the renderer's colour slot. */
    public final int level = ordinal();
}
