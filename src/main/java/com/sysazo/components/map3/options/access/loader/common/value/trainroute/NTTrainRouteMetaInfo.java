package com.sysazo.components.map3.options.access.loader.common.value.trainroute;

/**
 * Meta of the train routes: the serial of the data the server has.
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
