package com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon;

/**
 * The polygon data (the native builders' binary form) of one administrative area.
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
