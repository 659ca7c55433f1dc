/*
 * Pairs a snow depth request for one mesh with the main info it produced; the request goes to the
 * base result, and the info is held as given for getMainInfo.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.NTSnowDepthMainInfo;

public class NTSnowDepthMainRequestResult extends NTBaseRequestResult<NTSnowDepthMainRequestParam> {

    private final NTSnowDepthMainInfo mMainInfo;

    public NTSnowDepthMainRequestResult(NTSnowDepthMainRequestParam requestParam, NTSnowDepthMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTSnowDepthMainInfo getMainInfo() {
        return mMainInfo;
    }
}
