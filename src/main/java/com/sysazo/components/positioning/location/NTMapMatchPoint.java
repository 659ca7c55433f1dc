package com.sysazo.components.positioning.location;

/**
 * The matched point of a map match, filled by the engine.
 */
public class NTMapMatchPoint {
}
