package com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon;

/**
 * The polygon binary of one administrative area as it came from the server.
 */
public class NTAdministrativePolygonMainInfo {

    private final byte[] mPolygonData;

    public NTAdministrativePolygonMainInfo(byte[] polygonData) {
        mPolygonData = polygonData;
    }

    public byte[] getPolygonData() {
        return mPolygonData;
    }
}
