package com.sysazo.components.map3.options.access.loader.common.value.trainroute.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;

/**
 * The train routes of one mesh that came back for a request.
 */
public class NTTrainRouteMainRequestResult extends NTBaseRequestResult<NTTrainRouteMainRequestParam> {

    public NTTrainRouteMainRequestResult(NTTrainRouteMainRequestParam requestParam) {
        super(requestParam);
    }
}
