/*
 * Result of an administrative polygon meta request. The base result receives the request
 * parameter, and this class adds the meta info carrying the server's serial, which getMetaInfo
 * returns.
 */
package com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.administrativepolygon.NTAdministrativePolygonMetaInfo;

public class NTAdministrativePolygonMetaRequestResult extends NTBaseRequestResult<NTAdministrativePolygonMetaRequestParam> {

    private final NTAdministrativePolygonMetaInfo mMetaInfo;

    public NTAdministrativePolygonMetaRequestResult(NTAdministrativePolygonMetaRequestParam requestParam, NTAdministrativePolygonMetaInfo metaInfo) {
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    public NTAdministrativePolygonMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
