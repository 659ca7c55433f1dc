/*
 * Pairs a polygon request with the polygon info it produced. The constructor hands the request
 * parameter to the base result and keeps the main info, which getMainInfo returns unchanged.
 */
package com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.NTAdministrativePolygonMainInfo;

public class NTAdministrativePolygonMainRequestResult extends NTBaseRequestResult<NTAdministrativePolygonMainRequestParam> {

    private final NTAdministrativePolygonMainInfo mMainInfo;

    public NTAdministrativePolygonMainRequestResult(NTAdministrativePolygonMainRequestParam requestParam, NTAdministrativePolygonMainInfo mainInfo) {
        super(requestParam);
        mMainInfo = mainInfo;
    }

    public NTAdministrativePolygonMainInfo getMainInfo() {
        return mMainInfo;
    }
}
