/*
 * Pairs a regulation main request param with the main info parsed for it. The param goes to the
 * base class, and the info is stored as given, which includes the null that
 * NTTrafficRegulationMainInfo.create can return.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.NTTrafficRegulationMainInfo;

public class NTTrafficRegulationMainRequestResult extends NTBaseRequestResult<NTTrafficRegulationMainRequestParam> {

    private final NTTrafficRegulationMainInfo mMainInfo;

    public NTTrafficRegulationMainRequestResult(NTTrafficRegulationMainRequestParam requestParam, NTTrafficRegulationMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTTrafficRegulationMainInfo getMainInfo() {
        return mMainInfo;
    }
}
