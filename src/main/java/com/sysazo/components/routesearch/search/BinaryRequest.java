/*
 * Runs a queued request and hands the decoded response body back as an InputStream. The stream is
 * wrapped in a ResponseHolder together with the response headers, the request id and a Volley
 * cache entry. The request id is QueuedRequest's createdAt timestamp unless setRequestId replaces
 * it. One constructor is GET-only; the other takes a body and a method, and both delegate to
 * QueuedRequest.
 */
package com.sysazo.components.routesearch.search;

import com.android.volley.ParseError;

import net.syvelix.BaseZipRequest;
import sharedinstance.HeaderSupplier;
import app.support.Logger;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import com.android.volley.Cache;
import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

public final class BinaryRequest extends QueuedRequest<ResponseHolder<InputStream>> {
    public BinaryRequest(final String url,
            final HeaderSupplier headerSupplier,
            final BaseZipRequest.SuccessListener<ResponseHolder<InputStream>> listener,
            final RequestTag tag) {
        // No body is sent; the method is fixed to GET.
        super(url, null, BaseRouteSearch.RequestMethod.GET,
                headerSupplier,
                listener, tag);
    }

    public BinaryRequest(final String url,
            final byte[] body,
            final BaseRouteSearch.RequestMethod method,
            final HeaderSupplier headerSupplier,
            final BaseZipRequest.SuccessListener<ResponseHolder<InputStream>> listener,
            final RequestTag tag) {
        super(url, body, method,
                headerSupplier,
                listener, tag);
    }

    @Override
    public String getBodyContentType() {
        return "application/x-www-form-urlencoded";
    }

    public void setRequestId(long requestId) {
        // This replaces the creation timestamp, so later getRequestId calls, including the one
        // stored in the parsed response, return this value.
        createdAt = requestId;
    }

    @Override
    public long getRequestId() {
        return createdAt;
    }

    public void setTimeout(final int timeoutMs) {
        // Zero retries and a backoff multiplier of 0 mean a single attempt bounded by timeoutMs.
        setRetryPolicy(new DefaultRetryPolicy(timeoutMs, 0, 0.0F));
    }

    @Override
    public final Response<ResponseHolder<InputStream>> parseNTNetworkResponse(final BaseZipRequest.RawResponse response) {
        final byte[] data;
        try {
            // A decoding failure is logged and turned into a ParseError, so the error path runs
            // instead of the success listener.
            data = response.getDecodedBody();
        } catch (UnsupportedEncodingException e) {
            Logger.warnException("q0", e);
            return Response.error(new ParseError());
        }
        final ResponseHolder<InputStream> responseHolder = new ResponseHolder<>();
        // The whole body is held in memory, and the stream reads from that byte array.
        responseHolder.data = new ByteArrayInputStream(data);
        responseHolder.requestId = getRequestId();
        responseHolder.headers = response.response.headers;
        // The Volley cache entry is derived from the response headers and returned alongside the
        // success result.
        final Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response.response);
        return Response.success(responseHolder, cacheEntry);
    }
}
