/*
 * Pairs a crowd request with the crowd data of its mesh; the request goes to the base result and
 * the data stays here.
 */
package com.sysazo.components.map3.options.access.loader.common.value.crowdinfo.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.crowdinfo.NTCrowdInfoMainInfo;

public class NTCrowdInfoMainRequestResult extends NTBaseRequestResult<NTCrowdInfoMainRequestParam> {

    private final NTCrowdInfoMainInfo mMainInfo;

    public NTCrowdInfoMainRequestResult(NTCrowdInfoMainRequestParam requestParam, NTCrowdInfoMainInfo mainInfo) {
        super(requestParam);
        // Kept as given, so a null info comes back from getMainInfo.
        mMainInfo = mainInfo;
    }

    public NTCrowdInfoMainInfo getMainInfo() {
        return mMainInfo;
    }
}
