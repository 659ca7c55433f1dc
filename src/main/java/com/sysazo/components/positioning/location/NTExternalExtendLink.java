package com.sysazo.components.positioning.location;

/**
 * Information on the extended link of a map match, filled by the engine.
 */
public class NTExternalExtendLink {
}
