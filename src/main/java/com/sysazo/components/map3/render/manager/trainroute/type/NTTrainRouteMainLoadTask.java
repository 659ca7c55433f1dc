package com.sysazo.components.map3.render.manager.trainroute.type;

import com.sysazo.components.map3.options.access.loader.common.value.trainroute.request.NTTrainRouteMainRequestResult;

/**
 * A mesh's loaded train routes waiting to be made into segments, with the request they were loaded
 * for.
 */
public class NTTrainRouteMainLoadTask {

    private final long mRequestId;
    private final NTTrainRouteMainRequestResult mResult;

    public NTTrainRouteMainLoadTask(long requestId, NTTrainRouteMainRequestResult result) {
        mRequestId = requestId;
        mResult = result;
    }

    public String getMeshName() {
        return mResult.getRequestParam().getMeshName();
    }
}
