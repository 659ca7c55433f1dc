package com.sysazo.components.positioning2.location;

/**
 * Road type of the positioning engine's map matching: the priority and excluded road type of a
 * match condition, and the road type of a result (OTHER when the result has no map match).
 */
public enum NTPositioningRoadType {
    NONE,
    GENERAL,
    EXPRESS,
    OTHER
}
