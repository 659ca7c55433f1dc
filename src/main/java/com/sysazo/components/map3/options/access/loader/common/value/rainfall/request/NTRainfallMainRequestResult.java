/*
 * Pairs a rainfall request for one mesh with the main info it produced. The request goes to the
 * base result, and the info is held as given and returned by getMainInfo.
 */
package com.sysazo.components.map3.options.access.loader.common.value.rainfall.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.NTRainfallMainInfo;

public class NTRainfallMainRequestResult extends NTBaseRequestResult<NTRainfallMainRequestParam> {

    private final NTRainfallMainInfo mMainInfo;

    public NTRainfallMainRequestResult(NTRainfallMainRequestParam requestParam, NTRainfallMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTRainfallMainInfo getMainInfo() {
        return mMainInfo;
    }
}
