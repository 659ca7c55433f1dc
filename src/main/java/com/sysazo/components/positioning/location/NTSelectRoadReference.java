package com.sysazo.components.positioning.location;

/**
 * The road selection reference (SRR) of a map match, filled by the engine.
 */
public class NTSelectRoadReference {
}
