/*
 * Names a thunder request by mesh name and NTThunderKey, so requests for one mesh differ only when
 * their announcement times differ. equals and hashCode use java.util.Objects, so a null mesh name
 * or key is tolerated.
 */
package com.sysazo.components.map3.options.access.loader.common.value.thunder.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.NTThunderKey;

/**
 * Thunder request of one mesh under one key.
 */
public class NTThunderMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTThunderKey mKey;

    public NTThunderMainRequestParam(String meshName, NTThunderKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTThunderKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTThunderMainRequestParam)) {
            return false;
        }
        NTThunderMainRequestParam other = (NTThunderMainRequestParam) object;
        return java.util.Objects.equals(mMeshName, other.mMeshName) && java.util.Objects.equals(mKey, other.mKey);
    }

    @Override
    public int hashCode() {
        // Computes 31*(31+mesh hash)+key hash, with null counted as 0; a key built with no time
        // hashes to 0.
        return java.util.Objects.hash(mMeshName, mKey);
    }
}
