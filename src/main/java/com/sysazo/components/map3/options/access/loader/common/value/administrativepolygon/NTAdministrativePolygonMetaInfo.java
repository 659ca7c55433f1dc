package com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon;

/**
 * The administrative polygon data's meta data: the serial of the data now served.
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
