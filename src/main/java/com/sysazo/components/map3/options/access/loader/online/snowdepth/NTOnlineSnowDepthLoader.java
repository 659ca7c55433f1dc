/*
 * Loads snow depth data in two stages: one meta request, with a single param, gives the convert
 * time of the newest data, and main requests fetch mesh grids grouped by convert time. Callers
 * fill the queues between onPreUpdate and onPostUpdate, and onPostUpdate starts fetchAsync. On one
 * background thread, fetchAsync turns queued params into requests and marks them as requesting.
 * Each request, whatever its outcome, ends in onRequestFinished, which clears those marks, reports
 * the result and notifies the status listener. The meta and its fetch time are written and read
 * under the loader's own lock.
 */
package com.sysazo.components.map3.options.access.loader.online.snowdepth;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTSnowDepthLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.NTSnowDepthMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.NTSnowDepthMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.snowdepth.request.NTSnowDepthMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTMeshGridArchive;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import maprequest.LoaderOptions;
import maprequest.RequestCallbacks.CancelListener;
import maprequest.RequestPriority;
import net.syvelix.BaseZipRequest.ErrorListener;
import net.syvelix.BaseZipRequest.SuccessListener;
import sharedinstance.HeaderSupplier;

/**
 * Online loader of the snow depth: the meta request gives the convert time of the newest snow
 * depth data (kept for META_LIFETIME_MILLIS, then asked again), the main request one zip for the
 * meshes of one convert time, with header.json (convert-time) and one "<mesh>.mesh" grid each.
 */
public class NTOnlineSnowDepthLoader extends NTAbstractOnlineLoader implements INTSnowDepthLoader, INTLoaderEvent {

    private static final RequestPriority META_PRIORITY = RequestPriority.HIGH;
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;
    /**
     * The size limit passed to the main helper's queue.
     */
    private static final int MAX_MAIN_REQUEST_SIZE = 20;
    /** The data are made every hour; the meta is asked again after five minutes. */
    private static final long META_LIFETIME_MILLIS = 5 * 60 * 1000L;

    private final String mMetaUrl;
    private final String mMainUrl;
    private final NTLoaderRequestHelper<NTSnowDepthMetaRequestParam, NTSnowDepthMetaInfo> mMetaRequestHelper = new NTLoaderRequestHelper<>();
    private final NTLoaderRequestHelper<NTSnowDepthMainRequestParam, NTSnowDepthMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<>();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set before a task is submitted and cleared at its end, so fetchAsync calls made in between
     * return without queueing another task.
     */
    private volatile boolean mIsBusy;
    /**
     * Elapsed realtime of the last successful meta. It starts at 0, so once the device has been up
     * more than five minutes, the age check clears the still empty cache before any meta arrives.
     */
    private long mMetaTime;
    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineSnowDepthLoader(Context context, String metaUrl, String mainUrl, LoaderOptions loaderOptions, HeaderSupplier webHeaderListener) {
        super(context, loaderOptions, webHeaderListener);
        mMetaUrl = metaUrl;
        mMainUrl = mainUrl;
        // The meta param has no fields (isLatestMeta builds it without arguments), so one queue
        // slot is enough.
        mMetaRequestHelper.setMaxQueueSize(1);
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);
    }

    private NTStringRequest createMetaRequest(final NTSnowDepthMetaRequestParam param) {
        SuccessListener<String> successListener = new SuccessListener<String>() {
            @Override
            public void onSuccess(String response) {
                NTSnowDepthMetaInfo metaInfo = NTSnowDepthMetaInfo.create(response);
                NTRequestResult result = NTRequestResult.FAILURE;
                // A meta that parses but fails isValid counts as a failure and is not cached.
                if (metaInfo != null && metaInfo.isValid()) {
                    // The meta and its time are set together under the lock that getMetaCacheData
                    // takes, so a reader never sees one without the other.
                    synchronized (NTOnlineSnowDepthLoader.this) {
                        mMetaRequestHelper.addCache(param, metaInfo);
                        mMetaTime = SystemClock.elapsedRealtime();
                    }
                    result = NTRequestResult.SUCCESS;
                }
                onRequestFinished(mMetaRequestHelper, Collections.singletonList(param), result);
            }
        };
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                onRequestFinished(mMetaRequestHelper, Collections.singletonList(param), onRequestError(error));
            }
        };
        CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                onRequestFinished(mMetaRequestHelper, Collections.singletonList(param), onRequestCancel());
            }
        };
        // The meta URL is used as given, with no query parameters added.
        NTStringRequest request = new NTStringRequest(mMetaUrl, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(META_PRIORITY);
        return request;
    }

    /** One request for the meshes of one convert time; a null convert time asks for the newest data. */
    private NTByteRequest createMainRequest(final String convertTime, final List<NTSnowDepthMainRequestParam> params) {
        StringBuilder meshes = new StringBuilder();
        for (NTSnowDepthMainRequestParam param : params) {
            meshes.append(meshes.length() == 0 ? "" : ".").append(param.getMeshName());
        }
        Uri.Builder builder = Uri.parse(mMainUrl).buildUpon().appendQueryParameter("mesh", meshes.toString());
        // A null or empty convert time adds no parameter, which asks the server for its newest
        // data. The parameter name is the same NTMeshGridArchive constant used for the header
        // field.
        if (!TextUtils.isEmpty(convertTime)) {
            builder.appendQueryParameter(NTMeshGridArchive.HEADER_CONVERT_TIME, convertTime);
        }
        SuccessListener<byte[]> successListener = new SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                onRequestFinished(mMainRequestHelper, params, onSuccessMainRequest(params, response));
            }
        };
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                onRequestFinished(mMainRequestHelper, params, onRequestError(error));
            }
        };
        CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                onRequestFinished(mMainRequestHelper, params, onRequestCancel());
            }
        };
        NTByteRequest request = new NTByteRequest(builder.build().toString(), mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /** Each asked mesh whose grid came gets its data under its param; no grid at all is a failure. */
    private NTRequestResult onSuccessMainRequest(List<NTSnowDepthMainRequestParam> params, byte[] response) {
        NTMeshGridArchive archive = NTMeshGridArchive.read(response);
        if (archive == null) {
            return NTRequestResult.FAILURE;
        }
        boolean cached = false;
        for (NTSnowDepthMainRequestParam param : params) {
            byte[] grid = archive.getGrid(param.getMeshName());
            // Each mesh gets its own info, holding the archive's one convert time and a one-entry
            // map from that mesh to its grid. create may return null, and such a mesh is not
            // cached.
            NTSnowDepthMainInfo mainInfo = grid == null ? null
                    : NTSnowDepthMainInfo.create(archive.getConvertTime(), Collections.singletonMap(param.getMeshName(), grid));
            if (mainInfo != null) {
                mMainRequestHelper.addCache(param, mainInfo);
                cached = true;
            }
        }
        // One cached mesh is enough for SUCCESS, even if other meshes were missing.
        return cached ? NTRequestResult.SUCCESS : NTRequestResult.FAILURE;
    }

    private <P> void onRequestFinished(NTLoaderRequestHelper<P, ?> helper, List<P> params, NTRequestResult result) {
        // Runs for success, error and cancel alike, so every param that was sent leaves the
        // requesting list.
        helper.removeAllRequestingList(params);
        onEndMapRequest(result);
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    private void fetchAsync() {
        // After onDestroy the executor is shut down, so no task is submitted.
        if (mIsBusy || mExecutor.isShutdown()) {
            return;
        }
        mIsBusy = true;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // When checkRequestable is false, nothing is taken from either helper and no
                // request is sent.
                if (checkRequestable()) {
                    List<NTSnowDepthMetaRequestParam> metaParams = mMetaRequestHelper.createRequireRequestList();
                    for (NTSnowDepthMetaRequestParam param : metaParams) {
                        // The mark is set before the request is added, so the removing callback
                        // cannot run before it exists.
                        mMetaRequestHelper.addAllRequestingList(Collections.singletonList(param));
                        addRequest(createMetaRequest(param));
                    }
                    // Meshes are asked together, one request a convert time and at most
                    // MAX_MAIN_REQUEST_SIZE meshes.
                    Map<String, List<NTSnowDepthMainRequestParam>> byTime = new HashMap<>();
                    for (NTSnowDepthMainRequestParam param : mMainRequestHelper.createRequireRequestList()) {
                        // The grouping key is the convert time of the param's key, and a null time
                        // is a valid HashMap key. For example, two meshes at time T1 and one with
                        // no time give two requests: one for T1 with both meshes, and one for the
                        // newest data.
                        List<NTSnowDepthMainRequestParam> list = byTime.get(param.getKey().getConvertTime());
                        if (list == null) {
                            list = new ArrayList<>();
                            byTime.put(param.getKey().getConvertTime(), list);
                        }
                        list.add(param);
                    }
                    List<NTByteRequest> requests = new ArrayList<>();
                    // HashMap iteration order, so the groups are sent in no fixed order.
                    for (Map.Entry<String, List<NTSnowDepthMainRequestParam>> entry : byTime.entrySet()) {
                        mMainRequestHelper.addAllRequestingList(entry.getValue());
                        requests.add(createMainRequest(entry.getKey(), entry.getValue()));
                    }
                    addRequestList(requests);
                }
                // Cleared even when nothing could be requested, so the next onPostUpdate can start
                // a new task.
                mIsBusy = false;
            }
        });
    }

    /** The convert time is the newest while the meta that gave it is fresh. */
    @Override
    public synchronized boolean isLatestMeta(String convertTime) {
        // A new param with no arguments is enough to look up the single meta.
        NTSnowDepthMetaRequestResult result = getMetaCacheData(new NTSnowDepthMetaRequestParam());
        // Only metas that passed isValid are cached, so a match means the given convert time
        // equals the one the server last reported.
        return result != null && TextUtils.equals(result.getMetaInfo().getConvertTime(), convertTime);
    }

    /** A meta older than META_LIFETIME_MILLIS is dropped, so that the caller asks again. */
    @Override
    public synchronized NTSnowDepthMetaRequestResult getMetaCacheData(NTSnowDepthMetaRequestParam param) {
        // There is one time for the single meta. A meta stored at 2,000,000 ms and checked at
        // 2,300,001 ms is 300,001 ms old and is dropped; at exactly 300,000 ms it is kept.
        if (SystemClock.elapsedRealtime() - mMetaTime > META_LIFETIME_MILLIS) {
            // mMetaTime is not reset, so every call until the next successful meta clears the
            // cache again.
            mMetaRequestHelper.clearCache();
        }
        NTSnowDepthMetaInfo metaInfo = mMetaRequestHelper.getCacheData(param);
        return metaInfo == null ? null : new NTSnowDepthMetaRequestResult(param, metaInfo);
    }

    @Override
    public boolean addMetaRequestQueue(NTSnowDepthMetaRequestParam param) {
        return mMetaRequestHelper.addRequestQueue(param);
    }

    @Override
    public NTSnowDepthMainRequestResult getMainCacheData(NTSnowDepthMainRequestParam param) {
        // Main data carry no time and are not expired by age here.
        NTSnowDepthMainInfo mainInfo = mMainRequestHelper.getCacheData(param);
        return mainInfo == null ? null : new NTSnowDepthMainRequestResult(param, mainInfo);
    }

    @Override
    public boolean addMainRequestQueue(NTSnowDepthMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public void onPreUpdate() {
        // Emptying the queues before each update means only params added during this update get
        // fetched.
        mMetaRequestHelper.clearRequestQueue();
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(String[] addedObjectIds) {
        // The added object ids go only to the main cache's reductionCache; the meta stays.
        mMainRequestHelper.reductionCache(addedObjectIds);
        // With both queues empty, no task is started.
        if (mMetaRequestHelper.getRequestQueueCount() == 0 && mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchAsync();
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // After shutdown, fetchAsync returns at once whatever mIsBusy holds.
        mExecutor.shutdown();
        mIsBusy = false;
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }
}
