package com.sysazo.components.map3.options.access.loader.common.value.administrativecode;

/**
 * Meta of the administrative codes: the serial of the data the server has.
 */
public class NTAdministrativeCodeMetaInfo {

    private final String mSerial;

    public NTAdministrativeCodeMetaInfo(String serial) {
        mSerial = serial;
    }

    public String getSerial() {
        return mSerial;
    }
}
