package com.sysazo.components.map3.render.manager.busroute.type;

import com.sysazo.components.map3.options.access.loader.common.value.busroute.request.NTBusRouteMainRequestResult;

/**
 * One mesh's loaded bus routes waiting to be built into drawing data.
 */
public class NTBusRouteMainLoadTask {

    private final NTBusRouteMainRequestResult mResult;

    /** The request ID is taken for the callers' form; the manager checks its own before it builds. */
    public NTBusRouteMainLoadTask(long requestId, NTBusRouteMainRequestResult result) {
        mResult = result;
    }

    public String getMeshName() {
        return mResult.getRequestParam().getMesh();
    }
}
