package com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.NTAdministrativeCodeKey;

/**
 * Administrative code request of one mesh under one key.
 */
public class NTAdministrativeCodeMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTAdministrativeCodeKey mKey;

    public NTAdministrativeCodeMainRequestParam(String meshName, NTAdministrativeCodeKey key) {
        mMeshName = meshName;
        mKey = key;
    }

    public String getMeshName() {
        return mMeshName;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTAdministrativeCodeMainRequestParam)) {
            return false;
        }
        NTAdministrativeCodeMainRequestParam other = (NTAdministrativeCodeMainRequestParam) object;
        return java.util.Objects.equals(mMeshName, other.mMeshName) && java.util.Objects.equals(mKey, other.mKey);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(mMeshName, mKey);
    }
}
