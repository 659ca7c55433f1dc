/*
 * Pairs the snow cover request with the main info it produced. Every snow cover request param
 * equals every other, so each result answers the same single request; the info is held as given.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowcover.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.snowcover.NTSnowCoverMainInfo;

public class NTSnowCoverMainRequestResult extends NTBaseRequestResult<NTSnowCoverMainRequestParam> {

    private final NTSnowCoverMainInfo mMainInfo;

    public NTSnowCoverMainRequestResult(NTSnowCoverMainRequestParam requestParam, NTSnowCoverMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTSnowCoverMainInfo getMainInfo() {
        return mMainInfo;
    }
}
