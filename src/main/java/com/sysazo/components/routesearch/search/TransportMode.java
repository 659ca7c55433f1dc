/*
 * Transport modes with bit masks; ALL's 255 covers the other four bits.
 */
package com.sysazo.components.routesearch.search;

/**
 * 交通手段.
 */
public enum TransportMode {
    CAR(1),
    WALK(2),
    BICYCLE(4),
    PUBLIC_TRANSPORT(128),
    ALL(255);

    public final int mask;

    TransportMode(int value) {
        this.mask = value;
    }
}
