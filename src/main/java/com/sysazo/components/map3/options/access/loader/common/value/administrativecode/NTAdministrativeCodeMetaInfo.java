package com.sysazo.components.map3.options.access.loader.common.value.administrativecode;

/**
 * The administrative code data's meta data: the serial of the data now served.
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
