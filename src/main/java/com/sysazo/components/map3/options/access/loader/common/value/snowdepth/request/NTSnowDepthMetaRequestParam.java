package com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * The snow depth meta request (the latest announcement): every param is the same request.
 */
public class NTSnowDepthMetaRequestParam extends NTBaseRequestParams {

    @Override
    public boolean equals(Object object) {
        return object instanceof NTSnowDepthMetaRequestParam;
    }

    @Override
    public int hashCode() {
        return NTSnowDepthMetaRequestParam.class.hashCode();
    }
}
