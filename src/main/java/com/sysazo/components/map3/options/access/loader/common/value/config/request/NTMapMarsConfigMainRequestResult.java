/*
 * Pairs a configuration request with the configuration it fetched; the request goes to the base
 * result and the info stays here.
 */
package com.sysazo.components.map3.options.access.loader.common.value.config.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.config.NTMapMarsConfigMainInfo;

public class NTMapMarsConfigMainRequestResult extends NTBaseRequestResult<NTMapMarsConfigMainRequestParam> {

    private final NTMapMarsConfigMainInfo mMainInfo;

    public NTMapMarsConfigMainRequestResult(NTMapMarsConfigMainRequestParam requestParam, NTMapMarsConfigMainInfo mainInfo) {
        super(requestParam);
        // Stored without a check, so a null info comes back from getMainInfo.
        mMainInfo = mainInfo;
    }

    public NTMapMarsConfigMainInfo getMainInfo() {
        return mMainInfo;
    }
}
