package com.sysazo.components.map3.render.manager.typhoon.type;

import com.sysazo.components.map3.options.access.loader.common.value.typhoon.request.NTTyphoonMainRequestResult;

/**
 * The typhoon list that the loader gave for one request of the typhoon manager, kept until the
 * manager builds its overlays.
 */
public class NTTyphoonLoadData {

    private final long mRequestId;

    private final NTTyphoonMainRequestResult mResult;

    public NTTyphoonLoadData(long requestId, NTTyphoonMainRequestResult result) {
        mRequestId = requestId;
        mResult = result;
    }

    public long getRequestId() {
        return mRequestId;
    }

    public NTTyphoonMainRequestResult getResult() {
        return mResult;
    }
}
