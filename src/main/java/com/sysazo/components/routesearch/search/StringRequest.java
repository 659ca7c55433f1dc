package com.sysazo.components.routesearch.search;

import com.android.volley.ParseError;

import net.syvelix.BaseZipRequest;
import sharedinstance.HeaderSupplier;

import java.io.UnsupportedEncodingException;

public final class StringRequest extends QueuedRequest<ResponseHolder<String>> {
    public StringRequest(final String url,
            final HeaderSupplier headerSupplier,
            final BaseZipRequest.SuccessListener<ResponseHolder<String>> listener,
            final RequestTag tag) {
        super(url,
                headerSupplier,
                listener, tag);
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }

    public void setRequestId(long requestId) {
        // The id lives in createdAt, so setting it replaces the creation timestamp.
        createdAt = requestId;
    }

    @Override
    public long getRequestId() {
        return createdAt;
    }

    public void setTimeout(final int timeoutMs) {
        setRetryPolicy(new d8.d_2(0.0F, timeoutMs, 0));
    }

    @Override
    public final d8.l_2<ResponseHolder<String>> parseNTNetworkResponse(BaseZipRequest.RawResponse response) {
        final String data;
        try {
            // The body is always decoded as UTF-8, whatever charset the response declares.
            data = new String(response.getDecodedBody(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Unlike BinaryRequest, this failure returns a ParseError without logging.
            return new d8.l_2<>(new ParseError());
        }
        final ResponseHolder<String> responseHolder = new ResponseHolder<>();
        responseHolder.data = data;
        responseHolder.headers = response.response.c;
        responseHolder.requestId = getRequestId();
        final d8.a_2.a_3 cacheEntry = e8.e_2.a(response.response);
        return new d8.l_2<>(responseHolder, cacheEntry);
    }
}
