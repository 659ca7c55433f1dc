/*
 * Names the frozen road data of one mesh under one key, with equality and the hash built from
 * both.
 */
package com.sysazo.components.map3.options.access.loader.common.value.frozenroad.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.NTGridFrozenRoadKey;

/**
 * Frozen road request of one mesh under one key.
 */
public class NTGridFrozenRoadMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    /**
     * Every NTGridFrozenRoadKey equals every other, so in practice only the mesh name tells two
     * requests apart.
     */
    private final NTGridFrozenRoadKey mKey;

    public NTGridFrozenRoadMainRequestParam(String meshName, NTGridFrozenRoadKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTGridFrozenRoadKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTGridFrozenRoadMainRequestParam)) {
            return false;
        }
        NTGridFrozenRoadMainRequestParam other = (NTGridFrozenRoadMainRequestParam) object;
        // With a non-null key on both sides, two requests for mesh "m1" are equal whichever key
        // objects they hold; a null key equals only a null key.
        return java.util.Objects.equals(mMeshName, other.mMeshName) && java.util.Objects.equals(mKey, other.mKey);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(mMeshName, mKey);
    }
}
