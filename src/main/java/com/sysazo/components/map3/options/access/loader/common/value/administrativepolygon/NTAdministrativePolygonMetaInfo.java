package com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon;

/**
 * Meta of the administrative area polygons: the serial of the data the server has.
 */
public class NTAdministrativePolygonMetaInfo {

    private final String mSerial;

    public NTAdministrativePolygonMetaInfo(String serial) {
        mSerial = serial;
    }

    public String getSerial() {
        return mSerial;
    }
}
