/*
 * An immutable request parameter whose four fields all take part in equals and hashCode. Requests
 * that differ only in source or draw priority are therefore distinct.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotation.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;

import app.traffic.MapDrawPriority;

import java.util.Objects;

/**
 * Asks for the annotations of one mesh under a key, from the local data or the server, for the
 * map's draw priority.
 */
public class NTMapAnnotationMainRequestParam extends NTBaseRequestParams {

    private final String mMeshName;
    private final NTMapAnnotationKey mAnnotationKey;
    private final boolean mIsLocal;
    private final MapDrawPriority mDrawPriority;

    public NTMapAnnotationMainRequestParam(String meshName, NTMapAnnotationKey annotationKey, boolean isLocal,
            MapDrawPriority drawPriority) {
        mMeshName = meshName;
        mAnnotationKey = annotationKey;
        mIsLocal = isLocal;
        mDrawPriority = drawPriority;
    }

    public String getMeshName() {
        return mMeshName;
    }

    public NTMapAnnotationKey getAnnotationKey() {
        return mAnnotationKey;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTMapAnnotationMainRequestParam)) {
            return false;
        }
        NTMapAnnotationMainRequestParam other = (NTMapAnnotationMainRequestParam) object;
        // Mesh name and key go through Objects.equals, so two nulls match, and keys compare by
        // language and both flags as NTMapAnnotationKey.equals does; the flag and the enum
        // priority compare with ==, which is exact for enum constants.
        return Objects.equals(mMeshName, other.mMeshName) && Objects.equals(mAnnotationKey, other.mAnnotationKey)
                && mIsLocal == other.mIsLocal && mDrawPriority == other.mDrawPriority;
    }

    @Override
    public int hashCode() {
        // Hashes the same four fields that equals compares, so equal params always get equal
        // hashes; a null mesh name or key contributes 0.
        return Objects.hash(mMeshName, mAnnotationKey, mIsLocal, mDrawPriority);
    }
}
