/*
 * Base class for requests handled by RequestDispatcher. It records its creation time as the
 * request id and keeps a dispatched flag, which the dispatcher sets once it hands out that id. The
 * request method enum is mapped to the int that BaseZipRequest expects.
 */
package com.sysazo.components.routesearch.search;

import net.syvelix.BaseZipRequest;
import sharedinstance.HeaderSupplier;

public abstract class QueuedRequest<T> extends BaseZipRequest<T> {
    /**
     * RequestDispatcher.nextRequestId sets this flag. While the head request is still
     * undispatched, tryEnqueue refuses new requests.
     */
    public boolean dispatched = false;
    public long createdAt;

    public QueuedRequest(final String url,
            final byte[] body,
            final BaseRouteSearch.RequestMethod method,
            final HeaderSupplier headerSupplier,
            final BaseZipRequest.SuccessListener<T> listener,
            final RequestTag tag) {
        // the request method is passed on as 1 for its second constant, 0 otherwise
        super(url, body, method.ordinal() != 1 ? 0 : 1,
                headerSupplier, listener, tag);
        // The millisecond creation time doubles as the request id, so two requests created in the
        // same millisecond share an id.
        createdAt = System.currentTimeMillis();
    }

    public QueuedRequest(final String url,
            final HeaderSupplier headerSupplier,
            final BaseZipRequest.SuccessListener<T> listener,
            final RequestTag tag) {
        this(url, null, BaseRouteSearch.RequestMethod.GET,
                headerSupplier, listener, tag);
    }

    public long getRequestId() {
        return createdAt;
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }
}
