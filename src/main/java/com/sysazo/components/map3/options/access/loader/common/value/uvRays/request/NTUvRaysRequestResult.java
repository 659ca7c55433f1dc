/*
 * Carries the result of one UV rays request: the param it answered, which the base class holds,
 * and the main info loaded for it, stored as passed.
 */
package com.sysazo.components.map3.options.access.loader.common.value.uvRays.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.uvRays.NTUvRaysMainInfo;

public class NTUvRaysRequestResult extends NTBaseRequestResult<NTUvRaysMainRequestParam> {

    private final NTUvRaysMainInfo mMainInfo;

    public NTUvRaysRequestResult(NTUvRaysMainRequestParam requestParam, NTUvRaysMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTUvRaysMainInfo getMainInfo() {
        return mMainInfo;
    }
}
