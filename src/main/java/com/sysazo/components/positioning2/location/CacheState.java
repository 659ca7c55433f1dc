package com.sysazo.components.positioning2.location;

/**
 * Where the M-Format data of a mesh is held.
 */
public enum CacheState {
    /** Not held. */
    NONE,
    /** Held in the local (offline) data. */
    OFFLINE
}
