/*
 * Turns a map request's raw response into a string: the decoded body is read in the charset its
 * headers give, and the cache headers are parsed into the cache entry that goes with the result.
 */
package com.sysazo.components.map3.options.access.loader.online.common;

import com.android.volley.ParseError;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import maprequest.BaseRequest;
import maprequest.RequestCallbacks;

import sharedinstance.HeaderSupplier;

/**
 * A map request whose answer is the response body as text, in the charset its headers name.
 */
public class NTStringRequest extends BaseRequest<String> {

    public NTStringRequest(String url, HeaderSupplier webHeaderListener, SuccessListener<String> successListener,
                           ErrorListener errorListener, RequestCallbacks.CancelListener cancelListener) {
        super(url, webHeaderListener, successListener, errorListener, cancelListener);
    }

    @Override
    public Response<String> parseNTNetworkResponse(RawResponse response) {
        // new String(byte[], String) throws UnsupportedEncodingException for a charset name the
        // platform doesn't know; that and any other failure come back as a ParseError response,
        // not a thrown exception.
        try {
            final byte[] data = response.getDecodedBody();
            final String charset = HttpHeaderParser.parseCharset(response.response.headers);
            return Response.success(new String(data, charset), HttpHeaderParser.parseCacheHeaders(response.response));
        } catch (Exception e) {
            return Response.error(new ParseError(e));
        }
    }
}
