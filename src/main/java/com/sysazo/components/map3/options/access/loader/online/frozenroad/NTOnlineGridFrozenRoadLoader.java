/*
 * Fetches frozen road grids for queued meshes in a single request and caches each mesh's grid
 * under its request param. onPostUpdate trims the cache and, when the queue has entries, schedules
 * fetchMainDataAsync on a single-thread executor. That task takes the params to request, marks
 * them as requesting and sends one request naming all their meshes. Whatever the outcome, the
 * request's listener clears those params from the requesting list, reports the result to the base
 * loader and tells the status listener, which can then read grids through getMainCacheData.
 * onPreUpdate empties the queue that addMainRequestQueue fills.
 */
package com.sysazo.components.map3.options.access.loader.online.frozenroad;

import android.content.Context;
import android.net.Uri;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTGridFrozenRoadLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.NTGridFrozenRoadMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.request.NTGridFrozenRoadMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.frozenroad.request.NTGridFrozenRoadMainRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTMeshGridArchive;

import java.util.Collections;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.traffic.FrozenTime;
import maprequest.LoaderOptions;
import maprequest.RequestCallbacks.CancelListener;
import maprequest.RequestPriority;
import net.syvelix.BaseZipRequest.ErrorListener;
import net.syvelix.BaseZipRequest.SuccessListener;
import sharedinstance.HeaderSupplier;

/**
 * Online loader of the frozen road grids: one request for the newest data of the asked meshes, a
 * zip with header.json (convert-time) and one "<mesh>.mesh" grid each, kept for the current time.
 */
public class NTOnlineGridFrozenRoadLoader extends NTAbstractOnlineLoader implements INTGridFrozenRoadLoader, INTLoaderEvent {

    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;
    /**
     * Passed to the request helper as its maximum queue size.
     */
    private static final int MAX_MAIN_REQUEST_SIZE = 20;

    private final String mMainUrl;
    private final NTLoaderRequestHelper<NTGridFrozenRoadMainRequestParam, NTGridFrozenRoadMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<>();
    /**
     * One worker thread, so request lists are built one round at a time; it is shut down in
     * onDestroy.
     */
    private final ExecutorService mMainExecutor = Executors.newSingleThreadExecutor();
    /**
     * Volatile because it is set on the caller's thread and cleared on the executor thread; while
     * it is true, further fetchMainDataAsync calls are dropped, not queued.
     */
    private volatile boolean mIsMainBusy;
    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineGridFrozenRoadLoader(Context context, String mainUrl, LoaderOptions loaderOptions, HeaderSupplier webHeaderListener) {
        super(context, loaderOptions, webHeaderListener);
        mMainUrl = mainUrl;
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);
    }

    private NTByteRequest createMainRequest(final List<NTGridFrozenRoadMainRequestParam> params) {
        // Mesh names are joined with dots, the first without a leading dot: meshes A, B and C give
        // mesh=A.B.C, and Uri's builder encodes the value.
        StringBuilder meshes = new StringBuilder();
        for (NTGridFrozenRoadMainRequestParam param : params) {
            meshes.append(meshes.length() == 0 ? "" : ".").append(param.getMeshName());
        }
        String url = Uri.parse(mMainUrl).buildUpon().appendQueryParameter("mesh", meshes.toString()).build().toString();
        // All three outcomes go through onMainRequestFinished with the same params list, so the
        // params leave the requesting list whether the request succeeds, fails or is cancelled.
        SuccessListener<byte[]> successListener = new SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                onMainRequestFinished(params, onSuccessMainRequest(params, response));
            }
        };
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                onMainRequestFinished(params, onRequestError(error));
            }
        };
        CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                onMainRequestFinished(params, onRequestCancel());
            }
        };
        NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /** Each asked mesh whose grid came gets it as its current-time data; no grid or no convert time is a failure. */
    private NTRequestResult onSuccessMainRequest(List<NTGridFrozenRoadMainRequestParam> params, byte[] response) {
        NTMeshGridArchive archive = NTMeshGridArchive.read(response);
        if (archive == null || archive.getConvertTime() == null) {
            return NTRequestResult.FAILURE;
        }
        // With three meshes asked and grids for two of them in the zip, those two are cached with
        // the same convert time and the result is SUCCESS; the third gets no cache entry.
        boolean cached = false;
        for (NTGridFrozenRoadMainRequestParam param : params) {
            byte[] grid = archive.getGrid(param.getMeshName());
            if (grid == null) {
                continue;
            }
            // Each grid is stored as a one-entry map under FrozenTime.CURRENT_TIME; this response
            // carries no other time slot.
            Map<FrozenTime, byte[]> data = new EnumMap<>(FrozenTime.class);
            data.put(FrozenTime.CURRENT_TIME, grid);
            mMainRequestHelper.addCache(param, new NTGridFrozenRoadMainInfo(archive.getConvertTime(), data));
            cached = true;
        }
        return cached ? NTRequestResult.SUCCESS : NTRequestResult.FAILURE;
    }

    private void onMainRequestFinished(List<NTGridFrozenRoadMainRequestParam> params, NTRequestResult result) {
        // The params are removed from the requesting list before the status listener is told, so
        // anything the listener does already sees them as no longer requesting.
        mMainRequestHelper.removeAllRequestingList(params);
        onEndMapRequest(result);
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    private void fetchMainDataAsync() {
        // Skipped while a round is pending, and after onDestroy, since execute on a shut-down
        // executor throws RejectedExecutionException.
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }
        // Set before the task is handed over, so a second call that arrives before the task runs
        // is dropped as well.
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<NTGridFrozenRoadMainRequestParam> params = mMainRequestHelper.createRequireRequestList();
                // The params are marked requesting before the request is added, so the response
                // handler has them to remove. When the list is empty or checkRequestable refuses,
                // nothing is sent this round.
                if (!params.isEmpty() && checkRequestable()) {
                    mMainRequestHelper.addAllRequestingList(params);
                    addRequestList(Collections.singletonList(createMainRequest(params)));
                }
                // Cleared on every path, including when nothing was sent, so the next onPostUpdate
                // can schedule again.
                mIsMainBusy = false;
            }
        });
    }

    @Override
    public NTGridFrozenRoadMainRequestResult getMainCacheData(NTGridFrozenRoadMainRequestParam param) {
        // Only reads the cache: a miss returns null and queues nothing, so callers queue through
        // addMainRequestQueue.
        NTGridFrozenRoadMainInfo mainInfo = mMainRequestHelper.getCacheData(param);
        return mainInfo == null ? null : new NTGridFrozenRoadMainRequestResult(param, mainInfo);
    }

    @Override
    public boolean addMainRequestQueue(NTGridFrozenRoadMainRequestParam param) {
        // The helper decides whether the param is accepted, and its answer is passed back
        // unchanged.
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public void onPreUpdate() {
        // Runs before an update; the queue is emptied so it holds only what is queued during this
        // update.
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(String[] addedObjectIds) {
        // The cache is trimmed with the update's object ids before any fetch. With an empty queue
        // no task is scheduled.
        mMainRequestHelper.reductionCache(addedObjectIds);
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    @Override
    public void onPause() {
        // Cancelling is left to the base loader; the executor and the cache are kept, so a later
        // onPostUpdate can fetch again.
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
