package com.sysazo.components.map3.options.access.loader.common.value.config.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * The map configuration request: every param is the same request.
 */
public class NTMapMarsConfigMainRequestParam extends NTBaseRequestParams {

    @Override
    public boolean equals(Object object) {
        return object instanceof NTMapMarsConfigMainRequestParam;
    }

    @Override
    public int hashCode() {
        return NTMapMarsConfigMainRequestParam.class.hashCode();
    }
}
