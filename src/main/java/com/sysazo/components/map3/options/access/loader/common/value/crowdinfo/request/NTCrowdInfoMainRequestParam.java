/*
 * Names the crowd data of one mesh under one key. Two requests are equal when both the mesh name
 * and the key are, and NTCrowdInfoKey decides that by time and range.
 */
package com.sysazo.components.map3.options.access.loader.common.value.crowdinfo.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.crowdinfo.NTCrowdInfoKey;

/**
 * Crowd request of one mesh under one key.
 */
public class NTCrowdInfoMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTCrowdInfoKey mKey;

    public NTCrowdInfoMainRequestParam(String meshName, NTCrowdInfoKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTCrowdInfoKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTCrowdInfoMainRequestParam)) {
            return false;
        }
        NTCrowdInfoMainRequestParam other = (NTCrowdInfoMainRequestParam) object;
        // Objects.equals lets either field be null; a null mesh name equals only another null one.
        return java.util.Objects.equals(mMeshName, other.mMeshName) && java.util.Objects.equals(mKey, other.mKey);
    }

    @Override
    public int hashCode() {
        // Built from the same two fields as equals, so equal requests hash alike, as hash maps
        // need.
        return java.util.Objects.hash(mMeshName, mKey);
    }
}
