package com.sysazo.components.map3.options.access.loader.common.value.config.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * Asks for the map's configuration; there is one, so every such request is the same.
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
