/*
 * Loads rainfall mesh data in two stages for each forecast range: a meta request gives the current
 * serial, and main requests fetch mesh grids for one range and serial. Callers fill the queues
 * between onPreUpdate and onPostUpdate, and onPostUpdate starts fetchAsync. On one background
 * thread, fetchAsync turns the queued params into requests and marks each param as requesting.
 * Every request ends in onRequestFinished, whether it succeeds, fails or is cancelled; that method
 * clears the requesting marks, reports the result and notifies the status listener. Meta cache
 * entries and their fetch times are written and read under the loader's own lock.
 */
package com.sysazo.components.map3.options.access.loader.online.rainfallmesh;

import android.content.Context;
import android.net.Uri;
import android.os.SystemClock;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTRainfallMeshLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.NTRainfallMeshMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.NTRainfallMeshMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request.NTRainfallMeshMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTMeshGridArchive;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.traffic.ForecastRange;
import maprequest.LoaderOptions;
import maprequest.RequestCallbacks.CancelListener;
import maprequest.RequestPriority;
import net.syvelix.BaseZipRequest.ErrorListener;
import net.syvelix.BaseZipRequest.SuccessListener;
import sharedinstance.HeaderSupplier;

/**
 * Online loader of the rainfall mesh. The meta of a forecast range comes from "<url>/metadata?term=<range>"
 * as {"serial", "targets"} (kept for META_LIFETIME_MILLIS, then asked again); the meshes of one range and
 * serial come from "<url>?mesh=<a.b>&term=<range>&serial=<serial>" as one zip of header.json and a
 * "<mesh>.mesh" grid each.
 */
public class NTOnlineRainfallMeshLoader extends NTAbstractOnlineLoader implements INTRainfallMeshLoader, INTLoaderEvent {

    private static final RequestPriority META_PRIORITY = RequestPriority.HIGH;
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;
    /**
     * Caps both the main queue size and the number of meshes in one main request.
     */
    private static final int MAX_MAIN_REQUEST_SIZE = 20;
    /** The radar is made every five minutes; the meta is asked again after that. */
    private static final long META_LIFETIME_MILLIS = 5 * 60 * 1000L;

    private final String mUrl;
    private final NTLoaderRequestHelper<NTRainfallMeshMetaRequestParam, NTRainfallMeshMetaInfo> mMetaRequestHelper = new NTLoaderRequestHelper<>();
    private final NTLoaderRequestHelper<NTRainfallMeshMainRequestParam, NTRainfallMeshMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<>();
    /**
     * Elapsed realtime of the last successful meta for each range. A range with no entry is never
     * expired by getMetaCacheData.
     */
    private final Map<ForecastRange, Long> mMetaTime = new HashMap<>();
    /**
     * A single thread runs the work of fetchAsync, so two fetch tasks never run at once.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Set before a task is submitted and cleared at its end, so fetchAsync calls made in between
     * return without queueing another task.
     */
    private volatile boolean mIsBusy;
    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineRainfallMeshLoader(Context context, String url, LoaderOptions loaderOptions, HeaderSupplier webHeaderListener) {
        super(context, loaderOptions, webHeaderListener);
        mUrl = url;
        // A meta param is built from a range alone (see isLatestMeta), so this leaves room in the
        // queue for every range at once.
        mMetaRequestHelper.setMaxQueueSize(ForecastRange.values().length);
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);
    }

    /** {"serial": "...", "targets": [...]}; null when it can't be read. */
    private static NTRainfallMeshMetaInfo parseMeta(String response) {
        // Any exception makes the whole meta null. Examples are a missing "serial", which makes
        // getString throw, or a non-number target, which makes getLong throw.
        try {
            JSONObject json = new JSONObject(response);
            // "targets" is optional: if it is absent or not an array, the list stays null rather
            // than empty.
            JSONArray array = json.optJSONArray("targets");
            List<Long> targets = null;
            if (array != null) {
                targets = new ArrayList<>();
                for (int i = 0; i < array.length(); i++) {
                    targets.add(array.getLong(i));
                }
            }
            String serial = json.getString("serial");
            // An empty serial is treated the same as an unreadable one.
            return TextUtils.isEmpty(serial) ? null : new NTRainfallMeshMetaInfo(serial, targets);
        } catch (Exception e) {
            return null;
        }
    }

    private NTStringRequest createMetaRequest(final NTRainfallMeshMetaRequestParam param) {
        SuccessListener<String> successListener = new SuccessListener<String>() {
            @Override
            public void onSuccess(String response) {
                NTRainfallMeshMetaInfo metaInfo = parseMeta(response);
                NTRequestResult result = NTRequestResult.FAILURE;
                if (metaInfo != null) {
                    // The cache entry and its time are stored together under the lock that
                    // getMetaCacheData takes. A reader therefore never finds a meta without its
                    // time, which would make it never expire.
                    synchronized (NTOnlineRainfallMeshLoader.this) {
                        mMetaRequestHelper.addCache(param, metaInfo);
                        mMetaTime.put(param.getRequestTerm(), SystemClock.elapsedRealtime());
                    }
                    result = NTRequestResult.SUCCESS;
                }
                // A failed parse reports FAILURE, but the param is still removed from the
                // requesting list.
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
        // appendEncodedPath adds "metadata" as a path segment without encoding it; the term is the
        // name of the enum constant.
        String url = Uri.parse(mUrl).buildUpon().appendEncodedPath("metadata")
                .appendQueryParameter("term", param.getRequestTerm().name()).build().toString();
        NTStringRequest request = new NTStringRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(META_PRIORITY);
        return request;
    }

    /** One request for at most MAX_MAIN_REQUEST_SIZE meshes of one range and serial. */
    private NTByteRequest createMainRequest(final List<NTRainfallMeshMainRequestParam> params) {
        // Dots go only between names, so [a, b, c] gives "a.b.c" with no trailing dot.
        StringBuilder meshes = new StringBuilder();
        for (NTRainfallMeshMainRequestParam param : params) {
            meshes.append(meshes.length() == 0 ? "" : ".").append(param.getMeshName());
        }
        // The range and serial come from the first param only. This holds because fetchAsync
        // groups params by both, so every param in the list shares them; the list must not be
        // empty.
        String url = Uri.parse(mUrl).buildUpon().appendQueryParameter("mesh", meshes.toString())
                .appendQueryParameter("term", params.get(0).getRequestTerm().name())
                .appendQueryParameter("serial", params.get(0).getSerial()).build().toString();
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
        NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /** Each asked mesh whose grid came gets its data under its param; no grid at all is a failure. */
    private NTRequestResult onSuccessMainRequest(List<NTRainfallMeshMainRequestParam> params, byte[] response) {
        NTMeshGridArchive archive = NTMeshGridArchive.read(response);
        // A null archive means the zip could not be read, and no mesh is cached.
        if (archive == null) {
            return NTRequestResult.FAILURE;
        }
        boolean cached = false;
        for (NTRainfallMeshMainRequestParam param : params) {
            byte[] grid = archive.getGrid(param.getMeshName());
            // Meshes missing from the archive are skipped, but onRequestFinished still removes
            // them from the requesting list.
            if (grid != null) {
                mMainRequestHelper.addCache(param, new NTRainfallMeshMainInfo(grid));
                cached = true;
            }
        }
        // One cached mesh is enough for SUCCESS: with 3 meshes asked for and 1 grid returned, the
        // result is SUCCESS.
        return cached ? NTRequestResult.SUCCESS : NTRequestResult.FAILURE;
    }

    private <P> void onRequestFinished(NTLoaderRequestHelper<P, ?> helper, List<P> params, NTRequestResult result) {
        // Runs for success, error and cancel alike, so every param that was sent leaves the
        // requesting list whatever the outcome.
        helper.removeAllRequestingList(params);
        onEndMapRequest(result);
        // The listener is optional; without one, the result is only reported through
        // onEndMapRequest.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    private void fetchAsync() {
        // After onDestroy the executor is shut down, so nothing is submitted that execute would
        // reject.
        if (mIsBusy || mExecutor.isShutdown()) {
            return;
        }
        // Set before execute, so a second call made before the task ends returns early.
        mIsBusy = true;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // When checkRequestable is false, nothing is taken from either helper and no
                // request is sent.
                if (checkRequestable()) {
                    for (NTRainfallMeshMetaRequestParam param : mMetaRequestHelper.createRequireRequestList()) {
                        // The mark is set before the request is added, so the callback that
                        // removes it cannot run before it exists.
                        mMetaRequestHelper.addAllRequestingList(Collections.singletonList(param));
                        addRequest(createMetaRequest(param));
                    }
                    // Meshes of one range and serial go together, at most MAX_MAIN_REQUEST_SIZE a request.
                    Map<String, List<NTRainfallMeshMainRequestParam>> open = new HashMap<>();
                    List<List<NTRainfallMeshMainRequestParam>> groups = new ArrayList<>();
                    for (NTRainfallMeshMainRequestParam param : mMainRequestHelper.createRequireRequestList()) {
                        // The key joins the range name and the serial; for example, range R with
                        // serial S gives "R/S".
                        String key = param.getRequestTerm().name() + "/" + param.getSerial();
                        List<NTRainfallMeshMainRequestParam> list = open.get(key);
                        // A full list is replaced by a new open list for the same key. With 45
                        // params under one key, the groups hold 20, 20 and 5.
                        if (list == null || list.size() == MAX_MAIN_REQUEST_SIZE) {
                            list = new ArrayList<>();
                            open.put(key, list);
                            groups.add(list);
                        }
                        list.add(param);
                    }
                    // Each group is marked as requesting before the whole batch is handed over in
                    // one addRequestList call.
                    List<NTByteRequest> requests = new ArrayList<>();
                    for (List<NTRainfallMeshMainRequestParam> group : groups) {
                        mMainRequestHelper.addAllRequestingList(group);
                        requests.add(createMainRequest(group));
                    }
                    addRequestList(requests);
                }
                // Cleared even when nothing could be requested, so the next onPostUpdate can start
                // a new task.
                mIsBusy = false;
            }
        });
    }

    /** The serial is the latest while the meta of the range that gave it is fresh. */
    @Override
    public synchronized boolean isLatestMeta(ForecastRange timeRange, String serial) {
        // getMetaCacheData may expire the metas first. The monitor is reentrant, so the nested
        // synchronized call does not block.
        NTRainfallMeshMetaRequestResult result = getMetaCacheData(new NTRainfallMeshMetaRequestParam(timeRange));
        // Stored serials are never empty (see parseMeta), so a null or empty serial is never
        // reported as the latest.
        return result != null && TextUtils.equals(result.getMetaInfo().getSerial(), serial);
    }

    /** A meta older than META_LIFETIME_MILLIS drops the metas, so that the caller asks again. */
    @Override
    public synchronized NTRainfallMeshMetaRequestResult getMetaCacheData(NTRainfallMeshMetaRequestParam param) {
        Long time = mMetaTime.get(param.getRequestTerm());
        // Age is measured with elapsedRealtime. A meta stored at 1,000,000 ms and checked at
        // 1,300,001 ms is 300,001 ms old, over 300,000, so it expires; at exactly 300,000 ms it
        // does not.
        if (time != null && SystemClock.elapsedRealtime() - time > META_LIFETIME_MILLIS) {
            // One stale range clears the metas and times of every range, so all ranges must be
            // asked for again.
            mMetaRequestHelper.clearCache();
            mMetaTime.clear();
        }
        NTRainfallMeshMetaInfo metaInfo = mMetaRequestHelper.getCacheData(param);
        return metaInfo == null ? null : new NTRainfallMeshMetaRequestResult(param, metaInfo);
    }

    @Override
    public boolean addMetaRequestQueue(NTRainfallMeshMetaRequestParam param) {
        return mMetaRequestHelper.addRequestQueue(param);
    }

    @Override
    public NTRainfallMeshMainRequestResult getMainCacheData(NTRainfallMeshMainRequestParam param) {
        // Main data carry no time and are not expired by age here, unlike metas.
        NTRainfallMeshMainInfo mainInfo = mMainRequestHelper.getCacheData(param);
        return mainInfo == null ? null : new NTRainfallMeshMainRequestResult(param, mainInfo);
    }

    @Override
    public boolean addMainRequestQueue(NTRainfallMeshMainRequestParam param) {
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
        // The added object ids go only to the main cache's reductionCache; metas are left as they
        // are.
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
