/*
 * Key of a meta request for one kind of addition tile, made of the kind and the serial the caller
 * already holds.
 */
package com.sysazo.components.map3.options.access.loader.common.value.additiontile.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileKey;

/**
 * Asks for the meta of one kind of addition tile; the serial is the one already held, null when
 * none is.
 */
public class NTAdditionTileMetaRequestParam extends NTBaseRequestParams {

    private final NTAdditionTileKey mKey;

    private final String mSerial;

    public NTAdditionTileMetaRequestParam(NTAdditionTileKey key) {
        // The one-argument form leaves the serial null, for a caller that holds no meta of that
        // kind yet.
        this(key, null);
    }

    public NTAdditionTileMetaRequestParam(NTAdditionTileKey key, String serial) {
        mKey = key;
        mSerial = serial;
    }

    public NTAdditionTileKey getKey() {
        return mKey;
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTAdditionTileMetaRequestParam)) {
            return false;
        }
        NTAdditionTileMetaRequestParam other = (NTAdditionTileMetaRequestParam) object;
        // The serial takes part in equality: kind "a" with a null serial and kind "a" with serial
        // "s1" are two distinct entries in the helper's queue and cache, while two null serials
        // match through Objects.equals.
        return java.util.Objects.equals(mKey, other.mKey) && java.util.Objects.equals(mSerial, other.mSerial);
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, as the request helper's LinkedHashSet
        // and LinkedHashMap need equal params to hash alike.
        return java.util.Objects.hash(mKey, mSerial);
    }
}
