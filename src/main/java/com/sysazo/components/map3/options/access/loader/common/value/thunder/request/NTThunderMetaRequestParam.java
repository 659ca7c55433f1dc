package com.sysazo.components.map3.options.access.loader.common.value.thunder.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * The thunder meta request (the latest announcement): every param is the same request.
 */
public class NTThunderMetaRequestParam extends NTBaseRequestParams {

    @Override
    public boolean equals(Object object) {
        return object instanceof NTThunderMetaRequestParam;
    }

    @Override
    public int hashCode() {
        return NTThunderMetaRequestParam.class.hashCode();
    }
}
