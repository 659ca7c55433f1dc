package com.sysazo.components.map3.options.access.loader.common.value.busroute;

/**
 * The bus routes' meta data: the serial of the data now served.
 */
public class NTBusRouteMetaInfo {

    private final String mSerial;

    public NTBusRouteMetaInfo(String serial) {
        mSerial = serial;
    }

    public String getSerial() {
        return mSerial;
    }
}
