package com.sysazo.components.map3.options.access.loader.common.value.elevation;

/**
 * The elevation data of one mesh, as the server sent it.
 */
public class NTElevationMainInfo {

    private final byte[] mElevationData;

    private NTElevationMainInfo(byte[] elevationData) {
        mElevationData = elevationData;
    }

    /** Null without data. */
    public static NTElevationMainInfo create(byte[] data) {
        if (data == null || data.length == 0) {
            return null;
        }
        return new NTElevationMainInfo(data);
    }

    public byte[] getElevationData() {
        return mElevationData;
    }
}
