package com.sysazo.components.map3.options.access.loader.common.value.trainroute.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

import java.util.Objects;

/**
 * Asks for the meta of the train routes; the serial is the one held, empty when none is.
 */
public class NTTrainRouteMetaRequestParam extends NTBaseRequestParams {

    private final String mSerial;

    public NTTrainRouteMetaRequestParam() {
        this("");
    }

    public NTTrainRouteMetaRequestParam(String serial) {
        mSerial = serial;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof NTTrainRouteMetaRequestParam && Objects.equals(mSerial, ((NTTrainRouteMetaRequestParam) object).mSerial);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mSerial);
    }
}
