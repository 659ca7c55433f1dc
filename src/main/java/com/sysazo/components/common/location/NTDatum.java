package com.sysazo.components.common.location;

/**
 * The geodetic datum of a location: the old Tokyo datum or WGS84. The value is the code stored in
 * preferences and passed to the engine.
 */
public enum NTDatum {
    TOKYO(0),
    WGS84(1);

    private final int value;

    NTDatum(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }

    /** The datum of the given code, or null for an unknown code. */
    public static NTDatum get(int value) {
        for (NTDatum datum : values()) {
            if (datum.value == value) {
                return datum;
            }
        }
        return null;
    }
}
