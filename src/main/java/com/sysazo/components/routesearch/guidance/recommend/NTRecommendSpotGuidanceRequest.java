/*
 * Volley request that downloads the recommended-spot response, decodes it as UTF-8 JSON and maps
 * it into NTRecommendSpotGuidanceInformation. The two adapter classes bind a request param to a
 * RequestEventListener, so BaseZipRequest's untyped callbacks reach that listener together with
 * the param that caused them. The same listener also supplies request headers through
 * HeaderSupplier. Each parse failure (text decoding, malformed JSON, a bad info object, or missing
 * items or info) is returned as a ParseError response rather than thrown. A successful parse
 * carries a cache entry built from the HTTP response headers.
 */
package com.sysazo.components.routesearch.guidance.recommend;

import com.android.volley.ParseError;
import com.android.volley.VolleyError;
import com.google.gson.JsonParseException;

import com.android.volley.Cache;
import com.android.volley.Response;

import com.android.volley.toolbox.HttpHeaderParser;

import net.syvelix.BaseZipRequest;

import sharedinstance.HeaderSupplier;

import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;

import com.google.gson.internal.Primitives;

/**
 * おすすめスポットの情報を扱うクラスです。
 */
public final class NTRecommendSpotGuidanceRequest extends BaseZipRequest<NTRecommendSpotGuidanceInformation
    > {

    /**
     * Completion callbacks for one request, each handed the param the request was built from.
     */
    public interface RequestEventListener extends HeaderSupplier {
        void onError(NTRecommendSpotGuidanceRequestParam requestParam, VolleyError error);

        void onSuccess(NTRecommendSpotGuidanceRequestParam requestParam, NTRecommendSpotGuidanceInformation result);
    }

    public static final class SuccessListenerAdapter extends BaseZipRequest.SuccessListener {
        public final NTRecommendSpotGuidanceRequestParam param;
        public final RequestEventListener listener;

        public SuccessListenerAdapter(NTRecommendSpotGuidanceRequestParam param, RequestEventListener listener) {
            this.param = param;
            this.listener = listener;
        }

        @Override
        public final void onSuccess(Object response) {
            // The cast assumes the response is an NTRecommendSpotGuidanceInformation; any other
            // type throws ClassCastException here.
            NTRecommendSpotGuidanceInformation information = (NTRecommendSpotGuidanceInformation) response;
            listener.onSuccess(param, information);
        }
    }

    public static final class ErrorListenerAdapter extends BaseZipRequest.ErrorListener {
        public final NTRecommendSpotGuidanceRequestParam param;
        public final RequestEventListener listener;

        public ErrorListenerAdapter(NTRecommendSpotGuidanceRequestParam param, RequestEventListener listener) {
            this.param = param;
            this.listener = listener;
        }

        @Override
        public final void onError(VolleyError error) {
            listener.onError(param, error);
        }
    }

    @Override
    public final Response<NTRecommendSpotGuidanceInformation> parseNTNetworkResponse(final RawResponse response) {
        final String jsonString;
        try {
            String properEncoding = "UTF-8";
            // UTF-8 is a charset every Java platform must support, so this catch is not expected
            // to run.
            jsonString = new String(response.getDecodedBody(), properEncoding);
        } catch (UnsupportedEncodingException e) {
            ParseError parseError = new ParseError(e);
            return Response.error(parseError);
        }

        final JsonObject json;
        try {
            // Catches every exception, including the IllegalStateException from getAsJsonObject
            // when the top level is an array or a primitive.
            json = JsonParser.parseString(jsonString).getAsJsonObject();
        } catch (Exception e) {
            ParseError parseError = new ParseError(e);
            return Response.error(parseError);
        }

        final NTRecommendSpotGuidanceInformation information;
        try {
            // A new Gson is built per response, with LocationDeserializer handling "info";
            // Primitives.wrap returns a non-primitive class unchanged, so this is a checked cast.
            information = Primitives.wrap(NTRecommendSpotGuidanceInformation.class).cast(
                new GsonBuilder()
                    .registerTypeAdapter(NTRecommendSpotGuidanceInformation.Location.class, new LocationDeserializer())
                    .create()
                    .fromJson(json, NTRecommendSpotGuidanceInformation.class)
            );
        } catch (JsonParseException e) {
            ParseError parseError = new ParseError(e);
            return Response.error(parseError);
        }

        // Gson leaves these null when "items" or "info" is absent, so such a response is rejected;
        // an empty items array still passes.
        if (information.items == null
            || information.location == null) {
            ParseError parseError = new ParseError();
            return Response.error(parseError);
        }

        // Cache metadata is derived from the raw response headers so Volley can apply the server's
        // caching rules.
        Cache.Entry cacheEntry = HttpHeaderParser.parseCacheHeaders(response.response);
        return Response.success(information, cacheEntry);
    }

    /**
     * Turns "info" such as {"coord":"35,139","datum":"wgs84"} into a Location with latitude 35,
     * longitude 139 and datum "wgs84".
     */
    public static class LocationDeserializer implements JsonDeserializer {
        private LocationDeserializer() {
        }

        @Override
        public final Object deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) {
            JsonObject obj = json.getAsJsonObject();
            String coord;
            String datum;

            try {
                // A missing key (get returns null) or a value that cannot be read as a string ends
                // up as JsonParseException.
                coord = obj.get("coord").getAsString();
                datum = obj.get("datum").getAsString();
            } catch (Exception e) {
                throw new JsonParseException(e);
            }

            if (coord.isEmpty() || datum.isEmpty()) {
                throw new JsonParseException("Missing required key value. coord = " + coord + ", datum = " + datum);
            }

            // "35,139" gives two parts; "35", "35," and "35,139,0" give a different count and are
            // rejected.
            String[] coordSplit = coord.split(",");
            if (coordSplit.length != 2) {
                throw new JsonParseException("coord key value is error. coord = " + coord);
            }

            try {
                NTRecommendSpotGuidanceInformation.Location location = new NTRecommendSpotGuidanceInformation.Location();
                // Each part must be a plain integer; "35.5" or " 139" throws
                // NumberFormatException, which is rethrown as JsonParseException.
                location.latitude = Integer.parseInt(coordSplit[0]);
                location.longitude = Integer.parseInt(coordSplit[1]);
                location.datum = datum;
                return location;
            } catch (Exception e) {
                throw new JsonParseException("create Location object error.", e);
            }
        }
    }

    public NTRecommendSpotGuidanceRequest(String baseUrl, HeaderSupplier headerSupplier, SuccessListener listener, ErrorListener errorListener) {
        super(baseUrl, headerSupplier, listener, errorListener);
    }
}
