package com.sysazo.components.map3.options.access.loader.common.value.trainroute;

/**
 * The train route data's meta data: the serial of the data now served.
 */
public class NTTrainRouteMetaInfo {

    private final String mSerial;

    public NTTrainRouteMetaInfo(String serial) {
        mSerial = serial;
    }

    public String getSerial() {
        return mSerial;
    }
}
