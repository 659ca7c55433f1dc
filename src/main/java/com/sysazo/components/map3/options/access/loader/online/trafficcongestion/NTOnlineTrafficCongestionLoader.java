/*
 * Queues traffic congestion request params and, after an update, fetches the ones still needed on
 * one background thread. The needed params are grouped by key, each group is split into batches of
 * up to 20 meshes, and each batch becomes one zip request whose URL lists its meshes, source,
 * offset and request date. Each response is unzipped, and its "<mesh>_vics.json" and
 * "<mesh>_probe.json" parts are matched to params by mesh, turned into main info and cached in the
 * helper. Success, error and cancel all drop the batch from the requesting list, report the end of
 * the request and notify the status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.trafficcongestion;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTTrafficCongestionLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.NTTrafficCongestionKey;
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.NTTrafficCongestionMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request.NTTrafficCongestionMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion.request.NTTrafficCongestionMainRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.NTHybridListUtils;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.trafficcongestion.internal.NTTrafficInfoUriBuilder;

import net.syvelix.BaseZipRequest;

import geo.ZipUtil;

import sharedinstance.HeaderSupplier;
import sharedinstance.UserQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.traffic.TrafficInfoSource;

import maprequest.LoaderOptions;
import maprequest.RequestCallbacks;
import maprequest.RequestPriority;

public class NTOnlineTrafficCongestionLoader extends NTAbstractOnlineLoader implements INTTrafficCongestionLoader, INTLoaderEvent {

    /**
     * Sent as the offset parameter of every main request; it is always 0.
     */
    private static final int URL_PARAM_OFFSET = 0;
    private static final String JSON_EXTENSION = ".json";
    private static final String PROBE_SUFFIX = "_probe";
    private static final String VICS_SUFFIX = "_vics";

    private static final RequestPriority MAIN_PRIORITY = RequestPriority.HIGH;

    /**
     * Maximum number of Main request.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;
    /**
     * Maximum number of mesh included in one zip file.
     */
    private final int MAX_REQUEST_MESH_SIZE = 20;

    /**
     * A single worker thread, so only one fetch runs at a time and only that thread uses the
     * shared URL builder.
     */
    private final ExecutorService mMainExecutor;

    /**
     * Set before a fetch is submitted and cleared when it returns; while it is true, onPostUpdate
     * submits nothing more. It is volatile because the worker clears it and the caller's thread
     * reads it.
     */
    private volatile boolean mIsMainBusy;

    /**
     * Main request processing helper.
     */
    private NTLoaderRequestHelper<NTTrafficCongestionMainRequestParam, NTTrafficCongestionMainInfo> mMainRequestHelper;

    /**
     * Main request url builder.
     */
    private final NTTrafficInfoUriBuilder mMainUriBuilder;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineTrafficCongestionLoader(Context context, String host, LoaderOptions options, HeaderSupplier headerSupplier, UserQuery query) {
        super(context, options, headerSupplier);

        // Set Main request helper.
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);

        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        mMainUriBuilder = new NTTrafficInfoUriBuilder(host, query);
    }

    /**
     * Success, error and cancel each call onMainRequestFinished with the same batch list, so
     * however the request ends the batch leaves the requesting list and the listener is told.
     */
    private NTByteRequest createMainRequest(final List<NTTrafficCongestionMainRequestParam> mapRequestParamList) {
        BaseZipRequest.SuccessListener<byte[]> successListener = new BaseZipRequest.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] data) {
                NTRequestResult result = onSuccessMainRequest(mapRequestParamList, data);
                onMainRequestFinished(mapRequestParamList, result);
            }
        };
        BaseZipRequest.ErrorListener errorListener = new BaseZipRequest.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult result = onRequestError(error);
                onMainRequestFinished(mapRequestParamList, result);
            }
        };
        RequestCallbacks.CancelListener cancelListener = new RequestCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                onMainRequestFinished(mapRequestParamList, result);
            }
        };

        // The URL is built at once, because the shared builder is cleared and refilled for the
        // next batch.
        String url = makeMainRequestUrl(mapRequestParamList);
        NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * Create request list.
     */
    private List<NTByteRequest> createMainRequestList(List<NTTrafficCongestionMainRequestParam> requestParamList) {
        List<NTByteRequest> requestList = new ArrayList<>();

        // Clone param list.
        List<NTTrafficCongestionMainRequestParam> copyList = new ArrayList<>(requestParamList);
        // Each pass takes the key of the first remaining param, collects every param with an equal
        // key and removes them all, so no batch mixes keys and the loop ends when every key has
        // been handled.
        while (copyList.size() != 0) {
            // Make request for each key.
            List<NTTrafficCongestionMainRequestParam> requestParams = new ArrayList<>();
            NTTrafficCongestionKey key = copyList.get(0).getKey();
            for (NTTrafficCongestionMainRequestParam param : copyList) {
                if (key.equals(param.getKey())) {
                    requestParams.add(param);
                }
            }
            copyList.removeAll(requestParams);

            // Split list for MAX_REQUEST_MESH_SIZE.
            int listSize = requestParams.size();
            // For 45 params sendCount is 2, so i runs 0 to 2 with offsets 0, 20 and 40 and sizes
            // 20, 20 and 5. For exactly 40 params, i = 2 gives offset 40, which equals listSize,
            // so the loop breaks and no empty batch is made.
            int sendCount = listSize / MAX_REQUEST_MESH_SIZE;
            for (int i = 0; i <= sendCount; i++) {
                int offset = i * MAX_REQUEST_MESH_SIZE;
                if (offset >= listSize) {
                    break;
                }
                List<NTTrafficCongestionMainRequestParam> reqestList = new ArrayList<>();
                int requestSize = (offset + MAX_REQUEST_MESH_SIZE > listSize) ? listSize - offset : MAX_REQUEST_MESH_SIZE;
                NTHybridListUtils.copySubList(offset, requestSize, requestParams, offset, reqestList);
                // Add request.
                requestList.add(createMainRequest(reqestList));
            }
        }

        return requestList;
    }

    private void fetchMainData() {
        // Create request list.
        List<NTTrafficCongestionMainRequestParam> requestList = mMainRequestHelper.createRequireRequestList();
        // With nothing required, no request is built, nothing is marked as requesting and the
        // listener is not called.
        if (requestList.isEmpty()) {
            return;
        }

        postMainRequest(requestList);
    }

    private void fetchMainDataAsync() {
        if (!mIsMainBusy && !mMainExecutor.isShutdown()) {
            mIsMainBusy = true;
            mMainExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    fetchMainData();
                    // Cleared once fetchMainData returns, so the next onPostUpdate can submit
                    // another fetch.
                    mIsMainBusy = false;
                }
            });
        }
    }

    /**
     * Make request url.
     */
    private String makeMainRequestUrl(List<NTTrafficCongestionMainRequestParam> requestParamList) {
        // Make mesh code.
        List<String> meshList = new ArrayList<>();
        for (NTTrafficCongestionMainRequestParam param : requestParamList) {
            meshList.add(param.getMeshName());
        }
        // Make other params.
        NTTrafficCongestionKey key = requestParamList.get(0).getKey();


        // Removes the previous batch's parameters from the shared builder before this batch's are
        // added.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshList);
        // When both sources are on, one ALL value is sent. Otherwise VICS or PROBE is appended
        // alone, and when neither is on, no source call is made.
        if (key.isVicsEnabled() && key.isProveEnabled()) {
            mMainUriBuilder.appendQuerySourceParam(NTTrafficInfoUriBuilder.NTTrafficInfoRequestSource.ALL);
        } else {
            if (key.isVicsEnabled()) {
                mMainUriBuilder.appendQuerySourceParam(NTTrafficInfoUriBuilder.NTTrafficInfoRequestSource.VICS);
            }
            if (key.isProveEnabled()) {
                mMainUriBuilder.appendQuerySourceParam(NTTrafficInfoUriBuilder.NTTrafficInfoRequestSource.PROBE);
            }
        }
        mMainUriBuilder.appendQueryOffsetParam(URL_PARAM_OFFSET);
        mMainUriBuilder.appendQueryRequestDateParam(key.getRequestDate());

        return mMainUriBuilder.makeURL();
    }

    private void onMainRequestFinished(List<NTTrafficCongestionMainRequestParam> requestParamList, NTRequestResult result) {
        // The batch is removed from the requesting list before the listener hears of it, so a new
        // fetch started by that update does not see these params as still in flight.
        mMainRequestHelper.removeAllRequestingList(requestParamList);
        onEndMapRequest(result);
        onUpdate();
    }

    private NTRequestResult onSuccessMainRequest(final List<NTTrafficCongestionMainRequestParam> rpList, byte[] data) {
        // Temporary cache container.
        final Map<NTTrafficCongestionMainRequestParam, Map<TrafficInfoSource, String>> jsonMap = new HashMap<>();

        // Parse zip file.
        boolean result = ZipUtil.forEachPart(data, new ZipUtil.PartListener() {
            @Override
            public boolean onPartCompletion(String name, byte[] content) {
                // Check extension.
                if (!name.endsWith(JSON_EXTENSION)) {
                    return true;
                }

                // For a part named "m1_vics.json", fileName becomes "m1_vics", the suffix check
                // picks VICS and mesh becomes "m1". Note that replace removes every occurrence of
                // the text, not just the trailing one.
                String fileName = name.replace(JSON_EXTENSION, "");
                String mesh = null;
                TrafficInfoSource source = null;
                if (fileName.endsWith(VICS_SUFFIX)) {
                    mesh = fileName.replace(VICS_SUFFIX, "");
                    source = TrafficInfoSource.VICS;
                } else if (fileName.endsWith(PROBE_SUFFIX)) {
                    mesh = fileName.replace(PROBE_SUFFIX, "");
                    source = TrafficInfoSource.PROBE;
                }

                // Parts with no known suffix, or with nothing before the suffix, are skipped; like
                // every branch here, this one returns true.
                if (TextUtils.isEmpty(mesh) || source == null) {
                    return true;
                }

                // Search request param and container map for each mesh.
                for (NTTrafficCongestionMainRequestParam rp : rpList) {
                    if (!rp.getMeshName().equals(mesh)) {
                        continue;
                    }

                    Map<TrafficInfoSource, String> accessMap = jsonMap.get(rp);
                    if (accessMap == null) {
                        accessMap = new HashMap<>();
                    }
                    accessMap.put(source, new String(content));
                    jsonMap.put(rp, accessMap);

                }
                return true;
            }
        });

        // Create main info from json.
        NTTrafficCongestionKey key = rpList.get(0).getKey();
        boolean isSuccess = true;
        for (Map.Entry<NTTrafficCongestionMainRequestParam, Map<TrafficInfoSource, String>> entry : jsonMap.entrySet()) {
            NTTrafficCongestionMainRequestParam rp = entry.getKey();
            Map<TrafficInfoSource, String> jsonValue = entry.getValue();
            final String vicsJson = jsonValue.get(TrafficInfoSource.VICS);
            final String probeJson = jsonValue.get(TrafficInfoSource.PROBE);
            NTTrafficCongestionMainInfo info = null;
            // The factory is chosen from the key's flags. If both are off, info stays null and the
            // batch counts as a failure. If both are on but the zip held only one source for a
            // mesh, the other JSON passed in is null.
            if (key.isVicsEnabled() && key.isProveEnabled()) {
                info = NTTrafficCongestionMainInfo.createAll(vicsJson, probeJson);
            } else if (key.isVicsEnabled() && !key.isProveEnabled()) {
                info = NTTrafficCongestionMainInfo.createVics(vicsJson);
            } else if (!key.isVicsEnabled() && key.isProveEnabled()) {
                info = NTTrafficCongestionMainInfo.createProbe(probeJson);
            }
            if (info != null) {
                mMainRequestHelper.addCache(rp, info);
            } else {
                isSuccess = false;
            }
        }

        // Params with no matching part never enter jsonMap, so they are neither cached nor counted
        // as a failure. Infos built before a null one stay cached even when FAILURE is returned.
        if (!result || !isSuccess) {
            return NTRequestResult.FAILURE;
        }
        return NTRequestResult.SUCCESS;
    }

    private void onUpdate() {
        // The field is read once into a local, so a setter call on another thread between the null
        // check and the call cannot cause a null call.
        NTOnChangeLoaderStatusListener listener = mLoaderListener;
        if (listener != null) {
            listener.onChangeStatus();
        }
    }

    private void postMainRequest(List<NTTrafficCongestionMainRequestParam> requestParamList) {
        // When requests cannot be made, this returns before any batch is built or any param is
        // marked as requesting.
        if (!checkRequestable()) {
            return;
        }

        List<NTByteRequest> requestList = createMainRequestList(requestParamList);
        // Params are marked as requesting before their requests are added, so a callback that
        // fires right away still finds them to remove.
        mMainRequestHelper.addAllRequestingList(requestParamList);
        addRequestList(requestList);
    }

    @Override
    public boolean addMainRequestQueue(NTTrafficCongestionMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public NTTrafficCongestionMainRequestResult getMainCacheData(NTTrafficCongestionMainRequestParam requestParam) {
        NTTrafficCongestionMainInfo contents = mMainRequestHelper.getCacheData(requestParam);
        // Returns null when the helper has nothing cached for this param, for example before its
        // batch has succeeded.
        if (contents == null) {
            return null;
        }
        return new NTTrafficCongestionMainRequestResult(requestParam, contents);
    }

    @Override
    public void onDestroy() {
        destroyRequest();

        // Release helpers.
        mMainExecutor.shutdown();
        // After shutdown, isShutdown is true, so later onPostUpdate calls submit nothing. A task
        // already running still finishes.
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] updatePriorityList) {
        // Update cache.
        mMainRequestHelper.reductionCache(updatePriorityList);
        // With no queued params, the cache is still reduced but no fetch is started.
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }

        // Request data.
        fetchMainDataAsync();
    }

    @Override
    public void onPreUpdate() {
        // Clear invalid elements.
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }
}
