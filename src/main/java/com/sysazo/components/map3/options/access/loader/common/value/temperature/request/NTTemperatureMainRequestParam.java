/*
 * Names a temperature request by mesh name and NTTemperatureKey, so requests for one mesh differ
 * when their keys differ. equals and hashCode use java.util.Objects, so null fields are compared
 * and hashed instead of throwing.
 */
package com.sysazo.components.map3.options.access.loader.common.value.temperature.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.temperature.NTTemperatureKey;

/**
 * Temperature request of one mesh under one key.
 */
public class NTTemperatureMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTTemperatureKey mKey;

    public NTTemperatureMainRequestParam(String meshName, NTTemperatureKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTTemperatureKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTTemperatureMainRequestParam)) {
            return false;
        }
        NTTemperatureMainRequestParam other = (NTTemperatureMainRequestParam) object;
        return java.util.Objects.equals(mMeshName, other.mMeshName) && java.util.Objects.equals(mKey, other.mKey);
    }

    @Override
    public int hashCode() {
        // Computes 31*(31+mesh hash)+key hash, with null as 0; for example, hashes 1 and 4 give
        // 31*32+4 = 996.
        return java.util.Objects.hash(mMeshName, mKey);
    }
}
