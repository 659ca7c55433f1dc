package com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * Request of the administrative code meta data, with the serial already held (empty on the first request).
 */
public class NTAdministrativeCodeMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    public NTAdministrativeCodeMetaRequestParam(String serial) {
        mSerial = serial;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof NTAdministrativeCodeMetaRequestParam
                && java.util.Objects.equals(mSerial, ((NTAdministrativeCodeMetaRequestParam) object).mSerial);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(mSerial);
    }
}
