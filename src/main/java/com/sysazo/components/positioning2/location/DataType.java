package com.sysazo.components.positioning2.location;

/**
 * Kind of the map-match feedback that dead reckoning gets back, as the engine's code.
 */
public final class DataType {

    public final int code;

    public DataType(int code) {
        this.code = code;
    }
}
