package com.sysazo.components.map3.options.access.loader.common.value.trainroute.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * Train route request of one mesh.
 */
public class NTTrainRouteMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;

    public NTTrainRouteMainRequestParam(String meshName) {
        mMeshName = meshName;
    }

    public String getMeshName() {
        return mMeshName;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof NTTrainRouteMainRequestParam
                && java.util.Objects.equals(mMeshName, ((NTTrainRouteMainRequestParam) object).mMeshName);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hashCode(mMeshName);
    }
}
