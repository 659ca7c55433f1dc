package com.sysazo.components.map3.options.access.loader.common.value.trainroute.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * Request of the train route meta data, with the serial already held (empty on the first request).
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
        return object instanceof NTTrainRouteMetaRequestParam
                && java.util.Objects.equals(mSerial, ((NTTrainRouteMetaRequestParam) object).mSerial);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(mSerial);
    }
}
