package com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * Request of the administrative polygon meta data, with the serial already held (empty on the first request).
 */
public class NTAdministrativePolygonMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    public NTAdministrativePolygonMetaRequestParam() {
        this("");
    }

    public NTAdministrativePolygonMetaRequestParam(String serial) {
        mSerial = serial;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof NTAdministrativePolygonMetaRequestParam
                && java.util.Objects.equals(mSerial, ((NTAdministrativePolygonMetaRequestParam) object).mSerial);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(mSerial);
    }
}
