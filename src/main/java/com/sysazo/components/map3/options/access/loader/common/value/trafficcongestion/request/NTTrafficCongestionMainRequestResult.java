/*
 * Pairs a congestion main request param with the main info loaded for that mesh and key. The param
 * goes to the base class, and the info is stored as given, null included.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.NTTrafficCongestionMainInfo;

public class NTTrafficCongestionMainRequestResult extends NTBaseRequestResult<NTTrafficCongestionMainRequestParam> {

    private final NTTrafficCongestionMainInfo mMainInfo;

    public NTTrafficCongestionMainRequestResult(NTTrafficCongestionMainRequestParam requestParam, NTTrafficCongestionMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTTrafficCongestionMainInfo getMainInfo() {
        return mMainInfo;
    }
}
