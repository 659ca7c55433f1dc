/*
 * Pairs a frozen road request, handed to the base result, with the frozen road data fetched for
 * its mesh.
 */
package com.sysazo.components.map3.options.access.loader.common.value.frozenroad.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.NTGridFrozenRoadMainInfo;

public class NTGridFrozenRoadMainRequestResult extends NTBaseRequestResult<NTGridFrozenRoadMainRequestParam> {

    private final NTGridFrozenRoadMainInfo mMainInfo;

    public NTGridFrozenRoadMainRequestResult(NTGridFrozenRoadMainRequestParam requestParam, NTGridFrozenRoadMainInfo mainInfo) {
        super(requestParam);
        // Kept as given, without a null check, so getMainInfo returns this same object or null.
        mMainInfo = mainInfo;
    }

    public NTGridFrozenRoadMainInfo getMainInfo() {
        return mMainInfo;
    }
}
