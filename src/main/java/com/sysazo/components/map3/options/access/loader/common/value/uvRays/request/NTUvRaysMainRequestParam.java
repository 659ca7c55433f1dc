/*
 * Identifies one UV request by mesh name and key, both compared by value, so equal pairs count as
 * the same request.
 */
package com.sysazo.components.map3.options.access.loader.common.value.uvRays.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.uvRays.NTUvRaysKey;

/**
 * UV request of one mesh under one key.
 */
public class NTUvRaysMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTUvRaysKey mKey;

    public NTUvRaysMainRequestParam(String meshName, NTUvRaysKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTUvRaysKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTUvRaysMainRequestParam)) {
            return false;
        }
        NTUvRaysMainRequestParam other = (NTUvRaysMainRequestParam) object;
        // Either field may be null. Example: a param for mesh X with new NTUvRaysKey() equals one
        // for X with NTUvRaysKey(null), since both times are null.
        return java.util.Objects.equals(mMeshName, other.mMeshName) && java.util.Objects.equals(mKey, other.mKey);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal params keep equal hashes.
        return java.util.Objects.hash(mMeshName, mKey);
    }
}
