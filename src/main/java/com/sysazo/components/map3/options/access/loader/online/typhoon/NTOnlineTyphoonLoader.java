/*
 * Fetches typhoon main info from a server whose host is given at construction, and keeps the
 * parsed results in a cache keyed by request param. Callers fill a request queue through
 * addMainRequestQueue after onPreUpdate has emptied it. onPostUpdate then trims the cache by the
 * added object ids and, if anything is queued, runs a fetch on a single background thread. The
 * fetch builds one string request for each param the helper still needs, marks those params as
 * requesting and submits the requests. Success, error and cancel all end in onMainRequestFinished,
 * which unmarks the param, reports the result and notifies the status listener; getMainCacheData
 * reads the cache back.
 */
package com.sysazo.components.map3.options.access.loader.online.typhoon;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTTyphoonLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.typhoon.NTTyphoonMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.typhoon.request.NTTyphoonMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.typhoon.request.NTTyphoonMainRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.typhoon.internal.NTTyphoonUriBuilder;

import sharedinstance.HeaderSupplier;
import sharedinstance.UserQuery;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import maprequest.LoaderOptions;
import maprequest.RequestPriority;
import maprequest.RequestCallbacks.CancelListener;

import net.syvelix.BaseZipRequest.ErrorListener;
import net.syvelix.BaseZipRequest.SuccessListener;

/**
 * 台風情報オンラインLoader
 */
public class NTOnlineTyphoonLoader extends NTAbstractOnlineLoader implements INTTyphoonLoader, INTLoaderEvent {

    /** MAINの優先度 */
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    /** MAINリクエストURLビルダー */
    private final NTTyphoonUriBuilder mMainUriBuilder;

    /** MAINリクエストヘルパー */
    private NTLoaderRequestHelper<NTTyphoonMainRequestParam, NTTyphoonMainInfo> mMainRequestHelper;

    /** MAINリクエストのExecutor */
    private final ExecutorService mMainExecutor;

    /** MAIN処理中フラグ */
    private volatile boolean mIsMainBusy;

    /** 状態リスナ */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /** リクエストパラメータ最大指定数(MAINのみ) */
    private final int MAX_MAIN_REQUEST_SIZE = 10;

    /**
     * The helper is given the limit of 10 from MAX_MAIN_REQUEST_SIZE, and the executor has one
     * thread, so background fetches run one after another.
     */
    public NTOnlineTyphoonLoader(Context context, String host, LoaderOptions loaderOptions, HeaderSupplier webHeaderListener, UserQuery userQuery) {
        super(context, loaderOptions, webHeaderListener, userQuery);
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        // サーバーのURLを外部から受け取る
        mMainUriBuilder = new NTTyphoonUriBuilder(host, userQuery);
    }

    /**
     * The URL is built without using the param, so each request goes to the same address. All
     * three outcomes pass the same param to onMainRequestFinished, so it is unmarked whether the
     * request succeeds, fails or is cancelled.
     */
    private NTStringRequest createMainRequest(final NTTyphoonMainRequestParam requestParam) {
        final String requestUrl = makeMainRequestUrl();

        SuccessListener<String> successListener = new SuccessListener<String>() {
            @Override
            public void onSuccess(String response) {
                NTRequestResult result = onSuccessMainRequest(requestParam, response);
                onMainRequestFinished(requestParam, result);
            }
        };

        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult result = onRequestError(error);
                onMainRequestFinished(requestParam, result);
            }
        };

        CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                onMainRequestFinished(requestParam, result);
            }
        };

        NTStringRequest request = new NTStringRequest(requestUrl, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    private List<NTStringRequest> createMainRequestList(List<NTTyphoonMainRequestParam> requestParamList) {
        List<NTStringRequest> requestList = new ArrayList<>();
        for (NTTyphoonMainRequestParam param : requestParamList) {
            requestList.add(createMainRequest(param));
        }

        return requestList;
    }

    private void fetchMainData() {
        List<NTTyphoonMainRequestParam> mainRequestList = mMainRequestHelper.createRequireRequestList();

        if (mainRequestList.isEmpty()) {
            return;
        }

        postMainRequest(mainRequestList);
    }

    /**
     * The busy flag is set before the task is queued and cleared after fetchMainData returns.
     * Calls that arrive while a fetch is pending or running are skipped rather than queued again,
     * and after onDestroy the shutdown check skips them too.
     */
    private void fetchMainDataAsync() {
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
            mIsMainBusy = true;
            mMainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMainData();
                    mIsMainBusy = false;
                }
            });
        }
    }

    /**
     * makeURL appends query parameters to the builder itself, so the query is cleared first to
     * stop parameters piling up across calls.
     */
    private String makeMainRequestUrl() {
        mMainUriBuilder.clearQuery();
        return mMainUriBuilder.makeURL();
    }

    /**
     * The param leaves the requesting list before the base class gets the result and before the
     * status listener is notified.
     */
    private void onMainRequestFinished(NTTyphoonMainRequestParam requestParam, NTRequestResult result) {
        mMainRequestHelper.removeRequestingList(requestParam);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * A response that NTTyphoonMainInfo.create turns into null counts as FAILURE and caches
     * nothing; otherwise the info is cached under the param.
     */
    private NTRequestResult onSuccessMainRequest(NTTyphoonMainRequestParam requestParam, String result) {
        final NTTyphoonMainInfo mainInfo = NTTyphoonMainInfo.create(result);

        if (mainInfo == null) {
            return NTRequestResult.FAILURE;
        }

        mMainRequestHelper.addCache(requestParam, mainInfo);
        return NTRequestResult.SUCCESS;
    }

    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * Returns without building or marking anything when the base class reports that requests
     * cannot be made. Params are marked as requesting before addRequestList submits the requests,
     * so the unmark in a completion callback comes after the mark.
     */
    private void postMainRequest(List<NTTyphoonMainRequestParam> mainRequestList) {
        if (!checkRequestable()) {
            return;
        }

        List<NTStringRequest> requestList = createMainRequestList(mainRequestList);
        mMainRequestHelper.addAllRequestingList(mainRequestList);
        addRequestList(requestList);
    }

    @Override
    public boolean addMainRequestQueue(NTTyphoonMainRequestParam requestParam) {
        return mMainRequestHelper.addRequestQueue(requestParam);
    }

    /**
     * Returns null when nothing is cached for the param; otherwise it wraps the param together
     * with its cached info.
     */
    @Override
    public NTTyphoonMainRequestResult getMainCacheData(NTTyphoonMainRequestParam requestParam) {
        NTTyphoonMainInfo mainInfo = mMainRequestHelper.getCacheData(requestParam);
        if (mainInfo == null) {
            return null;
        }
        return new NTTyphoonMainRequestResult(requestParam, mainInfo);
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        mMainExecutor.shutdown();
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    /**
     * The cache is trimmed by the added ids first, and a fetch is scheduled only when the queue
     * holds at least one param.
     */
    @Override
    public void onPostUpdate(String[] addedObjectIds) {
        mMainRequestHelper.reductionCache(addedObjectIds);
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }

        fetchMainDataAsync();
    }

    /**
     * Clears the helper's request queue, so the queue that onPostUpdate checks holds only params
     * added since this call.
     */
    @Override
    public void onPreUpdate() {
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }

}
