package com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

import java.util.Objects;

/**
 * Asks for the meta of the administrative area polygons; the serial is the one held, empty when none is.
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
        return object instanceof NTAdministrativePolygonMetaRequestParam && Objects.equals(mSerial, ((NTAdministrativePolygonMetaRequestParam) object).mSerial);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mSerial);
    }
}
