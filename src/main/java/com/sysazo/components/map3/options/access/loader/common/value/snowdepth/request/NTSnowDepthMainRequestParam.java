/*
 * Names a snow depth request by mesh name and NTSnowDepthKey. equals and hashCode go through
 * java.util.Objects, so a null mesh name or key is compared and hashed instead of throwing, and
 * two nulls count as equal.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.NTSnowDepthKey;

/**
 * Snow depth request of one mesh under one key.
 */
public class NTSnowDepthMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTSnowDepthKey mKey;

    public NTSnowDepthMainRequestParam(String meshName, NTSnowDepthKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTSnowDepthKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTSnowDepthMainRequestParam)) {
            return false;
        }
        NTSnowDepthMainRequestParam other = (NTSnowDepthMainRequestParam) object;
        return java.util.Objects.equals(mMeshName, other.mMeshName) && java.util.Objects.equals(mKey, other.mKey);
    }

    @Override
    public int hashCode() {
        // Objects.hash gives 31*(31+mesh hash)+key hash, with null counted as 0; for example,
        // hashes 2 and 3 give 31*33+3 = 1026.
        return java.util.Objects.hash(mMeshName, mKey);
    }
}
