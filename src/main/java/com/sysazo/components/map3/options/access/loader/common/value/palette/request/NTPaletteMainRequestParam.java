/*
 * Names one palette request by its palette key and map region. Both fields take part in equals and
 * hashCode, so the same key asked for two regions gives two distinct requests.
 */
package com.sysazo.components.map3.options.access.loader.common.value.palette.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;

/**
 * Request of the palette of one key for one region.
 */
public class NTPaletteMainRequestParam extends NTBaseRequestParams {

    private final NTPaletteKey mKey;
    private final NTMapRegion mRegion;

    public NTPaletteMainRequestParam(NTPaletteKey key, NTMapRegion region) {
        mKey = key;
        mRegion = region;
    }

    public NTPaletteKey getKey() {
        return mKey;
    }

    public NTMapRegion getRegion() {
        return mRegion;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NTPaletteMainRequestParam && mKey.equals(((NTPaletteMainRequestParam) o).mKey)
                && mRegion.equals(((NTPaletteMainRequestParam) o).mRegion);
    }

    @Override
    public int hashCode() {
        // Key hash times 31 plus region hash; both fields are dereferenced here and in equals, so
        // neither may be null.
        return mKey.hashCode() * 31 + mRegion.hashCode();
    }
}
