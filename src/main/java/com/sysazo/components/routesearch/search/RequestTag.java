/*
 * Abstract error listener that also stores a request id, which stays 0 until setRequestId is
 * called.
 */
package com.sysazo.components.routesearch.search;

import net.syvelix.BaseZipRequest;

public abstract class RequestTag extends BaseZipRequest.ErrorListener {
    private long mRequestId;

    public long getRequestId() {
        return mRequestId;
    }

    public void setRequestId(final long requestId) {
        mRequestId = requestId;
    }
}
