/*
 * Turns a raw HTTP response into an NTTyphoonResponse. The body is decoded, converted to a string
 * in the charset named by the headers and wrapped, and the cache metadata is taken from the same
 * headers. A failure in either the decoding step or the conversion step yields a ParseError
 * response instead of throwing.
 */
package com.sysazo.components.map3.options.access.loader.online.typhoon;

import com.android.volley.ParseError;
import com.sysazo.components.map3.options.access.loader.online.typhoon.value.NTTyphoonResponse;

import com.android.volley.Cache;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;

import maprequest.BaseRequest;
import maprequest.RequestCallbacks.CancelListener;

import net.syvelix.BaseZipRequest.ErrorListener;
import net.syvelix.BaseZipRequest.RawResponse;
import net.syvelix.BaseZipRequest.SuccessListener;

import sharedinstance.HeaderSupplier;

public class NTTyphoonRequest extends BaseRequest<NTTyphoonResponse> {

    public NTTyphoonRequest(String url, HeaderSupplier webHeaderListener, SuccessListener<NTTyphoonResponse> successListener, ErrorListener errorListener, CancelListener cancelListener) {
        super(url, webHeaderListener, successListener, errorListener, cancelListener);
    }

    @Override
    public Response<NTTyphoonResponse> parseNTNetworkResponse(RawResponse response) {
        final byte[] rawDecodedData;
        try {
            rawDecodedData = response.getDecodedBody();
        } catch (Exception e) {
            final ParseError error = new ParseError();
            return Response.error(error);
        }
        final NetworkResponse rnr = response.response;

        NTTyphoonResponse data;
        try {
            // Volley's parseCharset falls back to ISO-8859-1 when Content-Type names no charset;
            // an unsupported charset name throws here and becomes a ParseError.
            final String charset = HttpHeaderParser.parseCharset(rnr.headers);
            final String result = new String(rawDecodedData, charset);
            data = new NTTyphoonResponse(result);
        } catch (Exception e) {
            final ParseError error = new ParseError();
            return Response.error(error);
        }

        Cache.Entry entry = HttpHeaderParser.parseCacheHeaders(rnr);
        return Response.success(data, entry);
    }
}
