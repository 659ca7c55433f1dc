/*
 * Builds a recommended-spot search URL from a request param and submits it as a Volley request
 * through an NTRecommendSpotRequestQueue, forwarding parsed results to one registered listener.
 * mProcessingRequestParams holds params whose request is in flight, so an equal param is not sent
 * twice while pending. Entries leave it when the per-request listener sees success or error, or
 * all at once on cancel. The queue's activeCount limits sends to four at a time. cancel drops this
 * loader's requests but keeps the queue running, while destroy also stops the Volley queue and
 * shuts down the queue's executor.
 */
package com.sysazo.components.routesearch.guidance.recommend;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.common.location.NTDatum;

import com.android.volley.RequestQueue;

import app.support.UrlBuilder;

import app.location2.WebRequestConfig;

import sharedinstance.CacheOptions;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.atomic.AtomicInteger;

public class NTOnlineRecommendSpotGuidanceLoader {

    private static final String TAG = "NTOnlineRecommendSpotGuidanceLoader";

    /**
     * Holds the Volley queue, the active-request counter and the end-of-request hook. Each request
     * is tagged with this object, so cancelAll(queue) affects only requests added here.
     */
    private final NTRecommendSpotRequestQueue mRequestQueue;
    private final String mBaseUrl;
    /**
     * May be null; when set, it is cast to WebRequestConfig and its headers are added to every
     * request.
     */
    private final CacheOptions mRequestConfig;

    /**
     * Params sent and not yet answered; contains and remove depend on the param's equals.
     */
    private final ConcurrentLinkedQueue<NTRecommendSpotGuidanceRequestParam> mProcessingRequestParams = new ConcurrentLinkedQueue<>();

    /**
     * Receives successful results only; errors are not reported to it.
     */
    private OnRecommendSpotGuidanceLoadListener mListener;

    public NTOnlineRecommendSpotGuidanceLoader(Context context, String baseUrl, CacheOptions requestConfig) {
        mRequestQueue = new NTRecommendSpotRequestQueue(context);
        mBaseUrl = baseUrl;
        mRequestConfig = requestConfig;
    }

    /**
     * Cancels every request tagged with the queue, resets the counter to zero and forgets pending
     * params, so the same params can be loaded again.
     */
    public void cancel() {
        NTRecommendSpotRequestQueue queue = mRequestQueue;
        ((RequestQueue) queue.queueHolder.target).cancelAll(queue);
        queue.activeCount.set(0);
        mProcessingRequestParams.clear();
    }

    /**
     * Does what cancel does, then stops the Volley queue and shuts down the executor, after which
     * onRequestEnded ignores finished requests; pending params are not cleared here.
     */
    public void destroy() {
        NTRecommendSpotRequestQueue queue = mRequestQueue;
        ((RequestQueue) queue.queueHolder.target).cancelAll(queue);
        queue.activeCount.set(0);
        ((RequestQueue) queue.queueHolder.target).stop();
        queue.executor.shutdown();
    }

    @Override
    public void finalize() throws Throwable {
        try {
            destroy();
        } finally {
            super.finalize();
        }
    }

    /**
     * Returns without effect when there is no base URL, the param is null or invalid, or an equal
     * param is pending. Example: latitude 35, longitude 139, WGS84, radius 500, TAG order and tags
     * "a" add coord=35,139, datum=wgs84, radius 500, sort-order=tag and include-tags=a to the base
     * URL.
     */
    public void load(NTRecommendSpotGuidanceRequestParam param) {
        if (mBaseUrl == null || mBaseUrl.isEmpty() || param == null || !param.isValid()) {
            return;
        }
        if (mProcessingRequestParams.contains(param)) {
            return;
        }
        NTRecommendSpotRequestQueue queue = mRequestQueue;
        NTRecommendSpotGuidanceRequest.RequestEventListener listener = createRequestEventListener();

        UrlBuilder urlBuilder = new UrlBuilder(mBaseUrl);
        urlBuilder.addStringParam("coord", param.getLatitude() + "," + param.getLongitude());
        NTDatum datum = param.getDatum();
        String datumValue;
        // Every datum other than WGS84 is sent as "tokyo".
        switch (datum) {
            case WGS84:
                datumValue = "wgs84";
                break;
            default:
                datumValue = "tokyo";
                break;
        }
        urlBuilder.addStringParam("datum", datumValue);
        urlBuilder.addIntParam(param.getRadius(), "radius");
        NTRecommendSpotGuidanceSettingDefine.SortOrder sortOrder = param.getSortOrder();
        String sortOrderValue;
        // Every sort order other than TAG is sent as "distance".
        switch (sortOrder) {
            case TAG:
                sortOrderValue = "tag";
                break;
            default:
                sortOrderValue = "distance";
                break;
        }
        urlBuilder.addStringParam("sort-order", sortOrderValue);
        String tags = param.getTags();
        // Null or empty tags leave out include-tags entirely.
        if (!TextUtils.isEmpty(tags)) {
            urlBuilder.addStringParam("include-tags", tags);
        }
        String url = urlBuilder.toString();

        NTRecommendSpotGuidanceRequest.SuccessListenerAdapter successListener =
                new NTRecommendSpotGuidanceRequest.SuccessListenerAdapter(param, listener);
        NTRecommendSpotGuidanceRequest.ErrorListenerAdapter errorListener =
                new NTRecommendSpotGuidanceRequest.ErrorListenerAdapter(param, listener);
        NTRecommendSpotGuidanceRequest request =
                new NTRecommendSpotGuidanceRequest(url, listener, successListener, errorListener);

        // 同時リクエスト数が上限に達している場合は送信しない
        AtomicInteger activeCount = queue.activeCount;
        // With four active, the request built above is dropped and the param is not recorded, so a
        // later load with the same param is accepted.
        if (activeCount.get() >= 4) {
            return;
        }
        activeCount.incrementAndGet();
        // The queue is called back when this request ends, which decrements the counter.
        request.setEndRequestListener(queue);
        request.setTag(queue);
        ((RequestQueue) queue.queueHolder.target).add(request);
        // Recorded only after the request is queued, so duplicate suppression starts here.
        mProcessingRequestParams.add(param);
    }

    public void setListener(OnRecommendSpotGuidanceLoadListener listener) {
        mListener = listener;
    }

    /**
     * One listener per request: supplies headers and clears the pending param on completion.
     */
    private NTRecommendSpotGuidanceRequest.RequestEventListener createRequestEventListener() {
        return new NTRecommendSpotGuidanceRequest.RequestEventListener() {
            @Override
            public Map<String, String> getHeaders() {
                // gzip is always asked for; config headers are merged afterwards, so a configured
                // Accept-Encoding replaces it.
                HashMap<String, String> result = new HashMap<>();
                result.put("Accept-Encoding", "gzip");

                Map<String, String> headers = null;
                if (mRequestConfig != null) {
                    headers = ((WebRequestConfig) mRequestConfig).getHeaders();
                }
                if (headers != null) {
                    result.putAll(headers);
                }
                return result;
            }

            @Override
            public void onError(NTRecommendSpotGuidanceRequestParam requestParam, VolleyError error) {
                // Removing the param lets the same search be retried by another load call.
                mProcessingRequestParams.remove(requestParam);
            }

            @Override
            public void onSuccess(NTRecommendSpotGuidanceRequestParam requestParam, NTRecommendSpotGuidanceInformation result) {
                mProcessingRequestParams.remove(requestParam);
                // Read once into a local so the null check and the call see the same listener.
                OnRecommendSpotGuidanceLoadListener listener = mListener;
                if (listener != null) {
                    listener.onReceivedRecommendSpotGuidanceInformation(requestParam, result);
                }
            }
        };
    }

    public interface OnRecommendSpotGuidanceLoadListener {

        void onReceivedRecommendSpotGuidanceInformation(NTRecommendSpotGuidanceRequestParam param, NTRecommendSpotGuidanceInformation result);

    }
}
