/*
 * Runs a queued GET request and decodes the response body as UTF-8 text. The text is wrapped in a
 * ResponseHolder with the headers, the request id and a Volley cache entry. Unlike BinaryRequest,
 * it has only a GET constructor and does not log decoding failures.
 */
package com.sysazo.components.routesearch.search;

import com.android.volley.ParseError;

import net.syvelix.BaseZipRequest;
import sharedinstance.HeaderSupplier;

import java.io.UnsupportedEncodingException;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public final class StringRequest extends QueuedRequest<ResponseHolder<String>> {
    public StringRequest(final String url,
            final HeaderSupplier headerSupplier,
            final BaseZipRequest.SuccessListener<ResponseHolder<String>> listener,
            final RequestTag tag) {
        // Delegates to QueuedRequest's GET constructor, with no body; createdAt is set there.
        super(url,
                headerSupplier,
                listener, tag);
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }

    public void setRequestId(long requestId) {
        // This overwrites the creation timestamp, and the parsed response then carries this id.
        createdAt = requestId;
    }

    @Override
    public long getRequestId() {
        return createdAt;
    }

    public void setTimeout(final int timeoutMs) {
        // Zero retries and a backoff multiplier of 0 give one attempt bounded by timeoutMs.
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 0.0F));
    }

    @Override
    public final Response<ResponseHolder<String>> parseNTNetworkResponse(BaseZipRequest.RawResponse response) {
        final String data;
        try {
            // UnsupportedEncodingException can come from getDecodedBody or from the charset
            // lookup; either one becomes a ParseError.
            data = new String(response.getDecodedBody(), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return Response.error(new ParseError());
        }
        final ResponseHolder<String> responseHolder = new ResponseHolder<>();
        responseHolder.data = data;
        responseHolder.headers = response.response.headers;
        responseHolder.requestId = getRequestId();
        final Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response.response);
        return Response.success(responseHolder, cacheEntry);
    }
}
