/*
 * Names a rainfall request by mesh name and NTRainfallKey, so two requests for one mesh differ
 * when their announcement time or detail flag differ. equals and hashCode both dereference the two
 * fields, so neither may be null.
 */
package com.sysazo.components.map3.options.access.loader.common.value.rainfall.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.NTRainfallKey;

/**
 * Rainfall request of one mesh under one key.
 */
public class NTRainfallMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTRainfallKey mKey;

    public NTRainfallMainRequestParam(String meshName, NTRainfallKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTRainfallKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTRainfallMainRequestParam)) {
            return false;
        }
        NTRainfallMainRequestParam other = (NTRainfallMainRequestParam) object;
        return mMeshName.equals(other.mMeshName) && mKey.equals(other.mKey);
    }

    @Override
    public int hashCode() {
        // Mesh hash times 31 plus key hash; for example, hashes 3 and 5 give 3*31+5 = 98.
        return mMeshName.hashCode() * 31 + mKey.hashCode();
    }
}
