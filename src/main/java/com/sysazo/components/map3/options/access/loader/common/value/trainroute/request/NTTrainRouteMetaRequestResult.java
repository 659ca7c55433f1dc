/*
 * Pairs a train route meta request param, whose serial is the one held when asking, with the meta
 * info received. The info is stored as given for getMetaInfo.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trainroute.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.trainroute.NTTrainRouteMetaInfo;

public class NTTrainRouteMetaRequestResult extends NTBaseRequestResult<NTTrainRouteMetaRequestParam> {

    private final NTTrainRouteMetaInfo mMetaInfo;

    public NTTrainRouteMetaRequestResult(NTTrainRouteMetaRequestParam requestParam, NTTrainRouteMetaInfo metaInfo) {
        super(requestParam);
        mMetaInfo = metaInfo;
    }

    public NTTrainRouteMetaInfo getMetaInfo() {
        return mMetaInfo;
    }
}
