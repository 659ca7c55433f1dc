/*
 * Pairs a thunder main request param with the main info loaded for it. The param goes to the base
 * class, and the info is stored as given, with no null check, for getMainInfo.
 */
package com.sysazo.components.map3.options.access.loader.common.value.thunder.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.thunder.NTThunderMainInfo;

public class NTThunderMainRequestResult extends NTBaseRequestResult<NTThunderMainRequestParam> {

    private final NTThunderMainInfo mMainInfo;

    public NTThunderMainRequestResult(NTThunderMainRequestParam requestParam, NTThunderMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTThunderMainInfo getMainInfo() {
        return mMainInfo;
    }
}
