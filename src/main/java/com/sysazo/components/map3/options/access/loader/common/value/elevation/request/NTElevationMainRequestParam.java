/*
 * Names the elevation data of one mesh. The mesh name alone decides equality and the hash, so
 * requests for the same mesh are interchangeable as map keys.
 */
package com.sysazo.components.map3.options.access.loader.common.value.elevation.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;

/**
 * Elevation request of one mesh.
 */
public class NTElevationMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;

    public NTElevationMainRequestParam(String meshName) {
        mMeshName = meshName;
    }

    public String getMeshName() {
        return mMeshName;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTElevationMainRequestParam)) {
            return false;
        }
        NTElevationMainRequestParam other = (NTElevationMainRequestParam) object;
        // Objects.equals treats two null mesh names as equal, and a null against a name as
        // unequal.
        return java.util.Objects.equals(mMeshName, other.mMeshName);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(mMeshName);
    }
}
