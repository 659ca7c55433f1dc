/*
 * Loads the domestic map's annotation metas and mesh data over the network and keeps them in two
 * in-memory caches. Callers queue metas and meshes through addMetaRequestQueue and
 * addMainRequestQueue. onPostUpdate trims the mesh cache and, when either queue holds something,
 * starts a run on a single worker thread. That run sends one high-priority request per meta and
 * low-priority requests of up to ten meshes each, then empties both queues. Success callbacks
 * parse the answers into the caches and record each key's newest meta group in mLatestMeta, which
 * isLatestMeta reads; while unpacking, the helper calls back into isLatestMeta and
 * removeUnnecessaryData.
 */
package com.sysazo.components.map3.options.access.loader.online.annotation.domestic;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationKey;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMainInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.NTMapAnnotationMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.annotation.request.NTMapAnnotationMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.NTHybridListUtils;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.annotation.domestic.internal.NTDomesticMapAnnotationUriBuilder;
import com.sysazo.components.map3.options.access.loader.online.annotation.world.NTOnlineMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.online.annotation.world.NTOnlineMapAnnotationLoaderHelper;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import geo.ZipUtil;
import maprequest.LoaderOptions;
import maprequest.RequestCallbacks.CancelListener;
import maprequest.RequestPriority;
import net.syvelix.BaseZipRequest.ErrorListener;
import net.syvelix.BaseZipRequest.SuccessListener;
import sharedinstance.HeaderSupplier;
import sharedinstance.UserQuery;

/**
 * Online loader of the domestic map's annotations. The meta request gives the meta of every region,
 * a JSON array of NTMapAnnotationMetaInfo objects. The meshes the annotation manager queues are
 * then asked in batches, mesh=a.b.c&amp;lang=..., and each answer is an archive of one archive per
 * region, "region.zip", holding a "mesh.json" for each mesh of the region and, last, the region's
 * "header.json" (its meta), which must still be the latest meta: else the meta is asked again.
 */
public class NTOnlineDomesticMapAnnotationLoader extends NTAbstractOnlineLoader implements INTMapAnnotationLoader,
        INTLoaderEvent, NTOnlineMapAnnotationLoader.NTMapAnnotationLoaderListener {

    /**
     * Upper bound on the meshes in one main request: 23 queued meshes go out as batches of 10, 10
     * and 3.
     */
    private static final int MAX_MESH_PER_REQUEST = 10;
    /**
     * String.replace removes every occurrence, so a part named "r1.zip" becomes the region "r1".
     */
    private static final String ZIP_EXTENSION = ".zip";

    /**
     * Both builders are cleared and refilled on every request build. Builds happen only inside the
     * worker run, so they never interleave.
     */
    private final NTDomesticMapAnnotationUriBuilder mMetaUriBuilder;
    private final NTDomesticMapAnnotationUriBuilder mMainUriBuilder;
    /**
     * Splits the region archives into data for each mesh and compares meta groups; it is given
     * this loader as its listener when unpacking.
     */
    private final NTOnlineMapAnnotationLoaderHelper mHelper;
    private final NTLoaderRequestHelper<NTMapAnnotationMetaRequestParam, NTMapAnnotationMetaRequestResult> mMetaRequestHelper = new NTLoaderRequestHelper<>();
    private final NTLoaderRequestHelper<NTMapAnnotationMainRequestParam, NTMapAnnotationMainRequestResult> mMainRequestHelper = new NTLoaderRequestHelper<>();
    /**
     * Newest meta group per key, written by meta success callbacks and read by isLatestMeta. Every
     * access holds this loader's monitor.
     */
    private final Map<NTMapAnnotationKey, NTMapAnnotationMetaInfoGroup> mLatestMeta = new HashMap<>();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Volatile flag set by fetchAsync and cleared by the worker run or by onDestroy. While it is
     * set, further fetchAsync calls return without queuing a run.
     */
    private volatile boolean mIsBusy;
    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineDomesticMapAnnotationLoader(Context context, String metaUrl, String mainUrl, LoaderOptions loaderOptions,
                                               HeaderSupplier webHeaderListener, UserQuery userQuery) {
        super(context, loaderOptions, webHeaderListener, userQuery);
        mMetaUriBuilder = new NTDomesticMapAnnotationUriBuilder(metaUrl, userQuery);
        mMainUriBuilder = new NTDomesticMapAnnotationUriBuilder(mainUrl, userQuery);
        mHelper = new NTOnlineMapAnnotationLoaderHelper(context, metaUrl, mainUrl, userQuery);
    }

    private NTStringRequest createMetaRequest(final NTMapAnnotationMetaRequestParam param) {
        // Drops any query left by the previous meta build before makeURL is called.
        mMetaUriBuilder.clearQuery();
        SuccessListener<String> successListener = new SuccessListener<String>() {
            @Override
            public void onSuccess(String response) {
                NTRequestResult result = NTRequestResult.FAILURE;
                try {
                    // The body must be a JSON array. An element that is not an object makes
                    // getJSONObject throw, which fails the whole response.
                    JSONArray array = new JSONArray(response);
                    List<NTMapAnnotationMetaInfo> metaInfoList = new ArrayList<>();
                    for (int i = 0; i < array.length(); i++) {
                        NTMapAnnotationMetaInfo metaInfo = NTMapAnnotationMetaInfo.createFromJson(array.getJSONObject(i).toString());
                        // Entries that fail to parse or are not valid are dropped one by one. The
                        // rest still form the group, which may be empty.
                        if (metaInfo != null && metaInfo.isValid()) {
                            metaInfoList.add(metaInfo);
                        }
                    }
                    NTMapAnnotationMetaInfoGroup group = new NTMapAnnotationMetaInfoGroup(metaInfoList);
                    // Locks the loader itself, the same monitor the synchronized methods use. The
                    // put replaces any earlier group of this key.
                    synchronized (NTOnlineDomesticMapAnnotationLoader.this) {
                        mLatestMeta.put(param.getKey(), group);
                    }
                    mMetaRequestHelper.addCache(param, new NTMapAnnotationMetaRequestResult(param, group));
                    result = NTRequestResult.SUCCESS;
                } catch (JSONException e) {
                    // A body that is no array of metas leaves the meta unknown, and it is asked again.
                }
                // Reached on success and on a JSON failure alike; result stays FAILURE unless the
                // whole array was read.
                onMetaRequestFinished(param, result);
            }
        };
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                onMetaRequestFinished(param, onRequestError(error));
            }
        };
        CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                onMetaRequestFinished(param, onRequestCancel());
            }
        };
        NTStringRequest request = new NTStringRequest(mMetaUriBuilder.makeURL(), mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(RequestPriority.HIGH);
        return request;
    }

    private NTByteRequest createMainRequest(final List<NTMapAnnotationMainRequestParam> params) {
        List<String> meshList = new ArrayList<>();
        for (NTMapAnnotationMainRequestParam param : params) {
            meshList.add(param.getMeshName());
        }
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshList);
        // The language comes from the batch's first param. get(0) needs a non-empty batch, which
        // fetchAsync always gives, since each batch holds at least one param.
        mMainUriBuilder.appendQueryLanguageParam(params.get(0).getAnnotationKey().getLang());
        SuccessListener<byte[]> successListener = new SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                final Map<NTMapRegion, byte[]> regionData = new HashMap<>();
                // Each part of the outer archive is one region's archive, keyed by its name
                // without the extension. A repeated name overwrites the earlier part's data.
                ZipUtil.forEachPart(response, new ZipUtil.PartListener() {
                    @Override
                    public boolean onPartCompletion(String name, byte[] data) {
                        regionData.put(new NTMapRegion(name.replace(ZIP_EXTENSION, "")), data);
                        return true;
                    }
                });
                // The helper sorts the region data by mesh and may call isLatestMeta and
                // removeUnnecessaryData on this loader. A null answer fails the whole batch and
                // caches nothing.
                Map<NTMapAnnotationMainRequestParam, Map<NTMapRegion, byte[]>> meshData =
                        mHelper.unZipAnnotationDataByRegion(params, regionData, NTOnlineDomesticMapAnnotationLoader.this);
                if (meshData == null) {
                    onMainRequestFinished(params, NTRequestResult.FAILURE);
                    return;
                }
                // A mesh that no region has annotations in gets an empty group, and is not asked again.
                for (NTMapAnnotationMainRequestParam param : params) {
                    Map<NTMapRegion, byte[]> data = meshData.get(param);
                    mMainRequestHelper.addCache(param, new NTMapAnnotationMainRequestResult(param,
                            new NTMapAnnotationMainInfoGroup(data == null ? new HashMap<NTMapRegion, byte[]>() : data)));
                }
                onMainRequestFinished(params, NTRequestResult.SUCCESS);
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
        NTByteRequest request = new NTByteRequest(mMainUriBuilder.makeURL(), mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(RequestPriority.LOW);
        return request;
    }

    private void onMetaRequestFinished(NTMapAnnotationMetaRequestParam param, NTRequestResult result) {
        // The param leaves the requesting list before the listener is told, whatever the result.
        mMetaRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    private void onMainRequestFinished(List<NTMapAnnotationMainRequestParam> params, NTRequestResult result) {
        // One request carries the whole batch, so all its params leave the requesting list
        // together and the end is counted once.
        mMainRequestHelper.removeAllRequestingList(params);
        onEndMapRequest(result);
        onUpdate();
    }

    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /** The queued metas and meshes are asked, the meshes in batches; the manager queues them again while they are missing. */
    private void fetchAsync() {
        // The shutdown check keeps execute from throwing RejectedExecutionException after
        // onDestroy.
        if (mIsBusy || mExecutor.isShutdown()) {
            return;
        }
        mIsBusy = true;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                // When requests can't be sent, nothing is sent, yet both queues are still cleared
                // below.
                if (checkRequestable()) {
                    for (NTMapAnnotationMetaRequestParam param : mMetaRequestHelper.createRequireRequestList()) {
                        // Each meta is marked as requesting before its request is handed over, so
                        // its removal in onMetaRequestFinished cannot come first.
                        mMetaRequestHelper.addAllRequestingList(Collections.singletonList(param));
                        addRequest(createMetaRequest(param));
                    }
                    // Metas are sent before any mesh batch of the same run.
                    List<NTMapAnnotationMainRequestParam> params = mMainRequestHelper.createRequireRequestList();
                    for (int index = 0; index < params.size(); index += MAX_MESH_PER_REQUEST) {
                        List<NTMapAnnotationMainRequestParam> batch = new ArrayList<>();
                        // The count is min(10, remaining): with 23 params, index 20 copies 3.
                        NTHybridListUtils.copySubList(index, Math.min(MAX_MESH_PER_REQUEST, params.size() - index), params, index, batch);
                        mMainRequestHelper.addAllRequestingList(batch);
                        addRequest(createMainRequest(batch));
                    }
                }
                // Both queues are emptied whether or not anything was sent in this run.
                mMetaRequestHelper.clearRequestQueue();
                mMainRequestHelper.clearRequestQueue();
                // Cleared last, so fetchAsync calls made during the run return early.
                mIsBusy = false;
            }
        });
    }

    @Override
    public synchronized void clearCache() {
        // With mLatestMeta empty, both isLatestMeta methods answer false until a meta request
        // succeeds again.
        mLatestMeta.clear();
        mMetaRequestHelper.clearCache();
        mMainRequestHelper.clearCache();
    }

    /** The meta held is the latest when no region of it differs from the meta last received. */
    @Override
    public synchronized boolean isLatestMeta(NTMapAnnotationKey key, NTMapAnnotationMetaInfoGroup metaInfoGroup) {
        NTMapAnnotationMetaInfoGroup latest = mLatestMeta.get(key);
        // A key with no meta received yet counts as not latest.
        return latest != null && mHelper.getUpdatedMetaInfoRegion(metaInfoGroup, latest).isEmpty();
    }

    @Override
    public boolean isLatestMeta(NTMapAnnotationKey key, NTMapAnnotationMetaInfo metaInfo) {
        NTMapAnnotationMetaInfo latest;
        // Only the lookup holds the lock; the comparison works on the local values.
        synchronized (this) {
            NTMapAnnotationMetaInfoGroup group = mLatestMeta.get(key);
            // A region that is absent from the latest group gives null, and so false.
            latest = group == null ? null : group.getMetaInfo(metaInfo.getRegion());
        }
        // Each meta is wrapped in a one-element group so that the group comparison can be reused.
        return latest != null && mHelper.getUpdatedMetaInfoRegion(new NTMapAnnotationMetaInfoGroup(Collections.singletonList(metaInfo)),
                new NTMapAnnotationMetaInfoGroup(Collections.singletonList(latest))).isEmpty();
    }

    /** A region's data is newer than the meta held: the meta is asked again and the data that came under it go. */
    @Override
    public synchronized void removeUnnecessaryData(NTMapAnnotationKey key, String region) {
        // Drops the key's latest meta and clears both caches completely, for every key, not only
        // the named region.
        mLatestMeta.remove(key);
        mMetaRequestHelper.clearCache();
        mMainRequestHelper.clearCache();
    }

    @Override
    public NTMapAnnotationMetaRequestResult getMetaCacheData(NTMapAnnotationMetaRequestParam param) {
        return mMetaRequestHelper.getCacheData(param);
    }

    @Override
    public boolean addMetaRequestQueue(NTMapAnnotationMetaRequestParam param) {
        // Queued metas wait until onPostUpdate starts a run.
        return mMetaRequestHelper.addRequestQueue(param);
    }

    @Override
    public NTMapAnnotationMainRequestResult getMainCacheData(NTMapAnnotationMainRequestParam param) {
        return mMainRequestHelper.getCacheData(param);
    }

    @Override
    public boolean addMainRequestQueue(NTMapAnnotationMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    /**
     * Nothing is done here; the queues are emptied at the end of each fetch run instead.
     */
    @Override
    public void onPreUpdate() {
    }

    @Override
    public void onPostUpdate(String[] meshNames) {
        // Only the mesh cache is trimmed to the given mesh names; cached metas stay.
        mMainRequestHelper.reductionCache(meshNames);
        // A run starts if either queue has items.
        if (mMetaRequestHelper.getRequestQueueCount() == 0 && mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchAsync();
    }

    @Override
    public void onPause() {
        // Cancels requests through the base loader; the caches and mLatestMeta are kept.
        cancelRequest();
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // shutdown lets a run that is already queued finish, while later fetchAsync calls return
        // early.
        mExecutor.shutdown();
        mIsBusy = false;
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }
}
