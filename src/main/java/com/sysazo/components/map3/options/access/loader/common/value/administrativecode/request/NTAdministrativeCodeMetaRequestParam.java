package com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

import java.util.Objects;

/**
 * Asks for the meta of the administrative codes; the serial is the one held, empty when none is.
 */
public class NTAdministrativeCodeMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    public NTAdministrativeCodeMetaRequestParam(String serial) {
        mSerial = serial;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof NTAdministrativeCodeMetaRequestParam && Objects.equals(mSerial, ((NTAdministrativeCodeMetaRequestParam) object).mSerial);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mSerial);
    }
}
