/*
 * Names a palette meta request by three values: whether meta information is already held, whether
 * the worldwide map is on, and the palette key. All three take part in equals and hashCode, so a
 * refresh and a first request for the same key are distinct requests.
 */
package com.sysazo.components.map3.options.access.loader.common.value.palette.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;

/**
 * Request of the palette meta information: whether meta information is held already (a refresh),
 * whether the worldwide map is on, and the palette key in use.
 */
public class NTPaletteMetaRequestParam extends NTBaseRequestParams {

    private final boolean mIsUpdate;
    private final boolean mWorldWideEnable;
    private final NTPaletteKey mKey;

    public NTPaletteMetaRequestParam(boolean isUpdate, boolean worldWideEnable, NTPaletteKey key) {
        mIsUpdate = isUpdate;
        mWorldWideEnable = worldWideEnable;
        mKey = key;
    }

    public boolean isUpdate() {
        return mIsUpdate;
    }

    public boolean isWorldWideEnable() {
        return mWorldWideEnable;
    }

    public NTPaletteKey getKey() {
        return mKey;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof NTPaletteMetaRequestParam)) {
            return false;
        }
        NTPaletteMetaRequestParam other = (NTPaletteMetaRequestParam) o;
        // The key is dereferenced here and in hashCode, so it may not be null.
        return mIsUpdate == other.mIsUpdate && mWorldWideEnable == other.mWorldWideEnable && mKey.equals(other.mKey);
    }

    @Override
    public int hashCode() {
        // Folds in the key hash and then each flag as 0 or 1, multiplying by 31 before each step;
        // for example, key hash 2 with update true and worldwide false gives (2*31+1)*31+0 = 1953.
        return (mKey.hashCode() * 31 + (mIsUpdate ? 1 : 0)) * 31 + (mWorldWideEnable ? 1 : 0);
    }
}
