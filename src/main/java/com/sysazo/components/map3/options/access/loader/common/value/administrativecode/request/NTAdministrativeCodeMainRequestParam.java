/*
 * Key of a request for the administrative codes of one mesh, made of the mesh name and a key that
 * carries the zoom level.
 */
package com.sysazo.components.map3.options.access.loader.common.value.administrativecode.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.administrativecode.NTAdministrativeCodeKey;

import java.util.Objects;

/**
 * Asks for the administrative codes of one mesh under a key.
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
        // Equal only when the mesh name and the key both match; the key compares zooms by
        // Float.compare, so 0.0f and -0.0f count as different zooms, and a NaN zoom equals another
        // NaN.
        return Objects.equals(mMeshName, other.mMeshName) && Objects.equals(mKey, other.mKey);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal params land together in the
        // request helper's queue and cache.
        return Objects.hash(mMeshName, mKey);
    }
}
