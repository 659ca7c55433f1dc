/*
 * equals and hashCode use the code alone, so hash-based collections treat two requests for the
 * same area as one key.
 */
package com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

import java.util.Objects;

/**
 * Asks for the polygon of one administrative area, by its code.
 */
public class NTAdministrativePolygonMainRequestParam extends NTBaseRequestParams {

    private final String mCode;

    public NTAdministrativePolygonMainRequestParam(String code) {
        mCode = code;
    }

    public String getCode() {
        return mCode;
    }

    @Override
    public boolean equals(Object object) {
        // Equal only to another instance of this class with an equal code; Objects.equals lets two
        // null codes match.
        return object instanceof NTAdministrativePolygonMainRequestParam
                && Objects.equals(mCode, ((NTAdministrativePolygonMainRequestParam) object).mCode);
    }

    @Override
    public int hashCode() {
        // A null code hashes as 0, which stays consistent with equals.
        return Objects.hashCode(mCode);
    }
}
