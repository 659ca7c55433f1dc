/*
 * Identifies one regulation request by mesh name and key, both compared by value. The same mesh
 * under an equal key therefore counts as the same request.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.NTTrafficRegulationKey;

/**
 * Traffic regulation request of one mesh under one key.
 */
public class NTTrafficRegulationMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTTrafficRegulationKey mKey;

    public NTTrafficRegulationMainRequestParam(String meshName, NTTrafficRegulationKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTTrafficRegulationKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTTrafficRegulationMainRequestParam)) {
            return false;
        }
        NTTrafficRegulationMainRequestParam other = (NTTrafficRegulationMainRequestParam) object;
        // Objects.equals lets either field be null. Key equality defers to
        // NTTrafficRegulationKey.equals, so the dates must match and both keys must hold the same
        // mode instance.
        return java.util.Objects.equals(mMeshName, other.mMeshName) && java.util.Objects.equals(mKey, other.mKey);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal params keep equal hashes.
        return java.util.Objects.hash(mMeshName, mKey);
    }
}
