package com.sysazo.components.map3.options.access.loader.common.value.trainroute.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

import java.util.Objects;

/**
 * Asks for the train routes of one mesh.
 */
public class NTTrainRouteMainRequestParam extends NTBaseRequestParams {

    private final String mMesh;

    public NTTrainRouteMainRequestParam(String mesh) {
        mMesh = mesh;
    }

    public String getMesh() {
        return mMesh;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof NTTrainRouteMainRequestParam && Objects.equals(mMesh, ((NTTrainRouteMainRequestParam) object).mMesh);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(mMesh);
    }
}
