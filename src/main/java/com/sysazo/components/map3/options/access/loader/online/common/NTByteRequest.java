/*
 * A map request that gives its success listener the decoded response body as raw bytes.
 */
package com.sysazo.components.map3.options.access.loader.online.common;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import maprequest.BaseRequest;
import maprequest.RequestCallbacks;

import sharedinstance.HeaderSupplier;

/**
 * A map request whose answer is the response body itself, gzip already undone.
 */
public class NTByteRequest extends BaseRequest<byte[]> {

    public NTByteRequest(String url, HeaderSupplier webHeaderListener, SuccessListener<byte[]> successListener,
                         ErrorListener errorListener, RequestCallbacks.CancelListener cancelListener) {
        super(url, webHeaderListener, successListener, errorListener, cancelListener);
    }

    @Override
    public Response<byte[]> parseNTNetworkResponse(RawResponse response) {
        final byte[] data;
        try {
            // Any exception while decoding the body becomes a ParseError, so it reaches the error
            // listener instead of the success listener.
            data = response.getDecodedBody();
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
        // A null body is an error too, so a success listener never receives null.
        if (data == null) {
            return Response.error(new ParseError());
        }
        // Cache headers are parsed from the wrapped network response.
        return Response.success(data, HttpHeaderParser.parseCacheHeaders(response.response));
    }
}
