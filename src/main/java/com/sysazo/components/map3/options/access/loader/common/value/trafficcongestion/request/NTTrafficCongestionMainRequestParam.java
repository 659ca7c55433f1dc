/*
 * Identifies one congestion request by mesh name and key, both compared by value. The same mesh
 * under an equal key therefore counts as the same request.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.NTTrafficCongestionKey;

/**
 * Traffic congestion request of one mesh under one key.
 */
public class NTTrafficCongestionMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTTrafficCongestionKey mKey;

    public NTTrafficCongestionMainRequestParam(String meshName, NTTrafficCongestionKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTTrafficCongestionKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTTrafficCongestionMainRequestParam)) {
            return false;
        }
        NTTrafficCongestionMainRequestParam other = (NTTrafficCongestionMainRequestParam) object;
        // Objects.equals lets either field be null, so two params with null meshes and equal keys
        // are equal. Key equality defers to NTTrafficCongestionKey.equals, so the date and both
        // flags must match.
        return java.util.Objects.equals(mMeshName, other.mMeshName) && java.util.Objects.equals(mKey, other.mKey);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal params keep equal hashes.
        return java.util.Objects.hash(mMeshName, mKey);
    }
}
