/*
 * Pairs one wind request param, which the base class holds, with the main info loaded for it. The
 * info is stored as passed and returned unchanged.
 */
package com.sysazo.components.map3.options.access.loader.common.value.windblow.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.windblow.NTWindblowMainInfo;

public class NTWindblowMainRequestResult extends NTBaseRequestResult<NTWindblowMainRequestParam> {

    private final NTWindblowMainInfo mMainInfo;

    public NTWindblowMainRequestResult(NTWindblowMainRequestParam requestParam, NTWindblowMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTWindblowMainInfo getMainInfo() {
        return mMainInfo;
    }
}
