/*
 * A request parameter for annotation meta whose key and both flags decide equality and hashing. An
 * update request therefore never equals the plain request for the same key and source.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotation.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;

import java.util.Objects;

/**
 * Asks for the annotation meta under a key, from the local data or the server; an update asks
 * again while an earlier meta is held.
 */
public class NTMapAnnotationMetaRequestParam extends NTBaseRequestParams {

    private final NTMapAnnotationKey mKey;
    private final boolean mIsLocal;
    private final boolean mIsUpdate;

    public NTMapAnnotationMetaRequestParam(NTMapAnnotationKey key, boolean isLocal) {
        // The two-argument form always builds a non-update request.
        this(key, isLocal, false);
    }

    public NTMapAnnotationMetaRequestParam(NTMapAnnotationKey key, boolean isLocal, boolean isUpdate) {
        mKey = key;
        mIsLocal = isLocal;
        mIsUpdate = isUpdate;
    }

    public NTMapAnnotationKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTMapAnnotationMetaRequestParam)) {
            return false;
        }
        NTMapAnnotationMetaRequestParam other = (NTMapAnnotationMetaRequestParam) object;
        // Keys match when their language and both of their flags match, as
        // NTMapAnnotationKey.equals requires.
        return Objects.equals(mKey, other.mKey) && mIsLocal == other.mIsLocal && mIsUpdate == other.mIsUpdate;
    }

    @Override
    public int hashCode() {
        // Hashes the same three fields that equals compares; a null key contributes 0.
        return Objects.hash(mKey, mIsLocal, mIsUpdate);
    }
}
