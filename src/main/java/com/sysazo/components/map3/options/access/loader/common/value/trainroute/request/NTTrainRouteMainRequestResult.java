/*
 * Carries only the request param it answers, handed to the base class; it has no field or getter
 * of its own.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trainroute.request;

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult;

/**
 * One mesh's loaded train routes.
 */
public class NTTrainRouteMainRequestResult extends NTBaseRequestResult<NTTrainRouteMainRequestParam> {

    public NTTrainRouteMainRequestResult(NTTrainRouteMainRequestParam requestParam) {
        super(requestParam);
    }
}
