package com.sysazo.components.positioning2.location;

/**
 * Road type of the positioning engine's map matching: the priority and excluded road type of a
 * match condition, and the road type of a result (OTHER when the result has no map match).
 */
public enum NTPositioningRoadType {
    NONE,
    GENERAL,
    EXPRESS,
    OTHER;

    /**
     * The type for the engine's road type code, which counts in this enum's order; a code out of
     * range is OTHER.
     */
    public static NTPositioningRoadType convert(int code) {
        NTPositioningRoadType[] types = values();
        return code >= 0 && code < types.length ? types[code] : OTHER;
    }
}
