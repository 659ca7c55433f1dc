/*
 * Pairs a palette main request with the main info it produced: the request goes to the base result
 * through the constructor, and the info is held as given and returned by getMainInfo.
 */
package com.sysazo.components.map3.options.access.loader.common.value.palette.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMainInfo;

public class NTPaletteMainRequestResult extends NTBaseRequestResult<NTPaletteMainRequestParam> {

    private final NTPaletteMainInfo mMainInfo;

    public NTPaletteMainRequestResult(NTPaletteMainRequestParam requestParam, NTPaletteMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTPaletteMainInfo getMainInfo() {
        return mMainInfo;
    }
}
