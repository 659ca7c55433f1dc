/*
 * Pairs a temperature request for one mesh with the main info it produced. The request goes to the
 * base result, and the info is held as given and returned by getMainInfo.
 */
package com.sysazo.components.map3.options.access.loader.common.value.temperature.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.temperature.NTTemperatureMainInfo;

public class NTTemperatureMainRequestResult extends NTBaseRequestResult<NTTemperatureMainRequestParam> {

    private final NTTemperatureMainInfo mMainInfo;

    public NTTemperatureMainRequestResult(NTTemperatureMainRequestParam requestParam, NTTemperatureMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTTemperatureMainInfo getMainInfo() {
        return mMainInfo;
    }
}
