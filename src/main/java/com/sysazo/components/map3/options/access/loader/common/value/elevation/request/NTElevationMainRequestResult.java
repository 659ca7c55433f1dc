/*
 * Pairs an elevation request, handed to the base result, with the elevation data of its mesh.
 */
package com.sysazo.components.map3.options.access.loader.common.value.elevation.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.elevation.NTElevationMainInfo;

public class NTElevationMainRequestResult extends NTBaseRequestResult<NTElevationMainRequestParam> {

    private final NTElevationMainInfo mMainInfo;

    public NTElevationMainRequestResult(NTElevationMainRequestParam requestParam, NTElevationMainInfo mainInfo) {
        super(requestParam);
        // Not checked: a null from NTElevationMainInfo.create, made when there are no bytes, comes
        // back from getMainInfo.
        mMainInfo = mainInfo;
    }

    public NTElevationMainInfo getMainInfo() {
        return mMainInfo;
    }
}
