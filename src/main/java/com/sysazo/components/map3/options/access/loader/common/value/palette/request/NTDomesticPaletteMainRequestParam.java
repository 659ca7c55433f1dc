/*
 * Names one domestic palette request by its palette key and the serial already held. Both fields
 * take part in equals and hashCode, so two requests for the same key with different serials count
 * as different requests.
 */
package com.sysazo.components.map3.options.access.loader.common.value.palette.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;

/**
 * Request of the domestic palette of one key, with the serial of the palette already held (empty
 * when none is).
 */
public class NTDomesticPaletteMainRequestParam extends NTBaseRequestParams {

    private final NTPaletteKey mKey;
    private final String mSerial;

    public NTDomesticPaletteMainRequestParam(NTPaletteKey key, String serial) {
        mKey = key;
        mSerial = serial;
    }

    public NTPaletteKey getKey() {
        return mKey;
    }

    public String getSerial() {
        return mSerial;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof NTDomesticPaletteMainRequestParam && mKey.equals(((NTDomesticPaletteMainRequestParam) o).mKey)
                && mSerial.equals(((NTDomesticPaletteMainRequestParam) o).mSerial);
    }

    @Override
    public int hashCode() {
        // Key hash times 31 plus serial hash, the same two fields equals compares; both are
        // dereferenced, so neither may be null.
        return mKey.hashCode() * 31 + mSerial.hashCode();
    }
}
