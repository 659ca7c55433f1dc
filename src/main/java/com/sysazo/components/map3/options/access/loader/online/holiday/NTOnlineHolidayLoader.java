/*
 * Fetches holiday lists, one request per queued date span, and caches each parsed list under its
 * span's param. onPostUpdate schedules fetchMainDataAsync on a single-thread executor when the
 * queue has entries. The task takes the params to request, builds one request per span, marks them
 * all requesting and adds them together. Each request's listener removes only its own param from
 * the requesting list, reports the result to the base loader and tells the status listener, after
 * which getMainCacheData returns the list. onPreUpdate empties the queue that addMainRequestQueue
 * fills.
 */
package com.sysazo.components.map3.options.access.loader.online.holiday;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTHolidayLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.holiday.NTHolidayMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.holiday.request.NTHolidayMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.holiday.request.NTHolidayMainRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.holiday.internal.NTHolidayUriBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import maprequest.LoaderOptions;
import maprequest.RequestCallbacks.CancelListener;
import maprequest.RequestPriority;
import net.syvelix.BaseZipRequest.ErrorListener;
import net.syvelix.BaseZipRequest.SuccessListener;
import sharedinstance.HeaderSupplier;
import sharedinstance.UserQuery;

/**
 * Online loader of the holidays: one request a span of days, whose holiday list is kept under the
 * request for the calendar manager.
 */
public class NTOnlineHolidayLoader extends NTAbstractOnlineLoader implements INTHolidayLoader, INTLoaderEvent {

    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;
    /**
     * Passed to the request helper as its maximum queue size; each queued span becomes its own
     * request.
     */
    private static final int MAX_MAIN_REQUEST_SIZE = 4;

    /**
     * A single builder shared by all spans; makeMainRequestUrl resets it for each URL.
     */
    private final NTHolidayUriBuilder mMainUriBuilder;
    private final NTLoaderRequestHelper<NTHolidayMainRequestParam, NTHolidayMainInfo> mMainRequestHelper;
    private final ExecutorService mMainExecutor;
    /**
     * Volatile because it is set on the caller's thread and cleared on the executor thread; while
     * it is set, fetchMainDataAsync calls are dropped.
     */
    private volatile boolean mIsMainBusy;
    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineHolidayLoader(Context context, String host, LoaderOptions loaderOptions, HeaderSupplier webHeaderListener, UserQuery userQuery) {
        super(context, loaderOptions, webHeaderListener, userQuery);
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);
        mMainExecutor = Executors.newSingleThreadExecutor();
        mMainUriBuilder = new NTHolidayUriBuilder(host, userQuery);
    }

    private NTStringRequest createMainRequest(final NTHolidayMainRequestParam param) {
        // Every outcome ends in onMainRequestFinished for this one param, so the span leaves the
        // requesting list even on error or cancel.
        SuccessListener<String> successListener = new SuccessListener<String>() {
            @Override
            public void onSuccess(String response) {
                onMainRequestFinished(param, onSuccessMainRequest(param, response));
            }
        };
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                onMainRequestFinished(param, onRequestError(error));
            }
        };
        CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                onMainRequestFinished(param, onRequestCancel());
            }
        };
        // The URL is built here, when the request is created on the executor thread, from the
        // param's from and to dates.
        NTStringRequest request = new NTStringRequest(makeMainRequestUrl(param), mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * Synchronized because the shared builder is cleared and refilled in three steps, and two URLs
     * built at once would mix their dates. Clearing first also drops the web query, which makeURL
     * appends again on each call.
     */
    private synchronized String makeMainRequestUrl(NTHolidayMainRequestParam param) {
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryTermParam(param.getFromDate(), param.getToDate());
        return mMainUriBuilder.makeURL();
    }

    private void fetchMainDataAsync() {
        // Skipped while a round is pending, and after onDestroy, since execute on a shut-down
        // executor throws RejectedExecutionException.
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<NTHolidayMainRequestParam> params = mMainRequestHelper.createRequireRequestList();
                if (!params.isEmpty() && checkRequestable()) {
                    // Requests are built first, then every span is marked requesting, and the
                    // whole list goes to the base loader in one call. For example, two queued
                    // spans give two requests, each with its own from and to.
                    List<NTStringRequest> requests = new ArrayList<>();
                    for (NTHolidayMainRequestParam param : params) {
                        requests.add(createMainRequest(param));
                    }
                    mMainRequestHelper.addAllRequestingList(params);
                    addRequestList(requests);
                }
                // Cleared on every path, including when nothing was sent, so the next onPostUpdate
                // can schedule again.
                mIsMainBusy = false;
            }
        });
    }

    /** A body that holds no holiday list counts as a failure and caches nothing. */
    private NTRequestResult onSuccessMainRequest(NTHolidayMainRequestParam param, String response) {
        // Parsing is left to NTHolidayMainInfo.create; the string already carries the charset
        // decoding done by NTStringRequest.
        NTHolidayMainInfo mainInfo = NTHolidayMainInfo.create(response);
        if (mainInfo == null) {
            return NTRequestResult.FAILURE;
        }
        // Cached under the same param that the caller later passes to getMainCacheData.
        mMainRequestHelper.addCache(param, mainInfo);
        return NTRequestResult.SUCCESS;
    }

    private void onMainRequestFinished(NTHolidayMainRequestParam param, NTRequestResult result) {
        // Only this span is removed; other spans of the same round stay requesting until their own
        // responses arrive.
        mMainRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    @Override
    public NTHolidayMainRequestResult getMainCacheData(NTHolidayMainRequestParam param) {
        // Only reads the cache: a miss returns null and queues nothing.
        NTHolidayMainInfo mainInfo = mMainRequestHelper.getCacheData(param);
        return mainInfo == null ? null : new NTHolidayMainRequestResult(param, mainInfo);
    }

    @Override
    public boolean addMainRequestQueue(NTHolidayMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public void onPreUpdate() {
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(String[] addedObjectIds) {
        // No cache trimming happens here; a fetch is scheduled only when spans are queued.
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    @Override
    public void onPause() {
        // Cancelling is left to the base loader; the executor and the cache are kept for later
        // rounds.
        cancelRequest();
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // After shutdown, fetchMainDataAsync returns at its isShutdown check.
        mMainExecutor.shutdown();
        mIsMainBusy = false;
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }
}
