/*
 * Identifies one wind request by its mesh name and key. Two params with equal mesh names and equal
 * keys are equal and hash alike, so they can serve as map keys or set members.
 */
package com.sysazo.components.map3.options.access.loader.common.value.windblow.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.windblow.NTWindblowKey;

/**
 * Wind request of one mesh under one key.
 */
public class NTWindblowMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTWindblowKey mKey;

    public NTWindblowMainRequestParam(String meshName, NTWindblowKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTWindblowKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object object) {
        // instanceof is false for null, so null is never equal; an instance of a subclass passes
        // this check.
        if (!(object instanceof NTWindblowMainRequestParam)) {
            return false;
        }
        NTWindblowMainRequestParam other = (NTWindblowMainRequestParam) object;
        // Objects.equals counts two nulls as equal, so params whose mesh names are both null can
        // still match.
        return java.util.Objects.equals(mMeshName, other.mMeshName) && java.util.Objects.equals(mKey, other.mKey);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(mMeshName, mKey);
    }
}
