/*
 * Loads traffic regulation data for map meshes over the network and keeps it in a cache held by an
 * NTLoaderRequestHelper. Callers queue params with addMainRequestQueue, and onPostUpdate trims the
 * cache to the given mesh codes; if anything is queued, it schedules a fetch on a single-thread
 * executor. A fetch takes the helper's list of params to request, groups them by key and splits
 * each group into chunks of at most 20 meshes. Each chunk becomes one byte request whose response
 * is a zip archive; its "<mesh>_vics.json" parts are parsed and cached. Every request outcome
 * releases its params and notifies the status listener, after which getMainCacheData can return
 * the cached info.
 */
package com.sysazo.components.map3.options.access.loader.online.trafficregulation;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTTrafficRegulationLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.NTTrafficRegulationKey;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.NTTrafficRegulationMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.request.NTTrafficRegulationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.trafficregulation.request.NTTrafficRegulationMainRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.NTHybridListUtils;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.trafficcongestion.internal.NTTrafficInfoUriBuilder;

import sharedinstance.HeaderSupplier;
import sharedinstance.UserQuery;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import maprequest.LoaderOptions;
import maprequest.RequestCallbacks;
import maprequest.RequestPriority;

import geo.ZipUtil;

import net.syvelix.BaseZipRequest;

public class NTOnlineTrafficRegulationLoader extends NTAbstractOnlineLoader implements INTTrafficRegulationLoader, INTLoaderEvent {

    /**
     * Part names must end in this suffix, after the ".json" extension is stripped, to be read as
     * regulation data.
     */
    private static final String VICS_SUFFIX = "_vics";
    private static final String JSON_EXTENSION = ".json";
    /**
     * Sent as the offset query parameter of every request.
     */
    private static final int URL_PARAM_OFFSET = 0;

    private static final RequestPriority MAIN_PRIORITY = RequestPriority.HIGH;

    /**
     * Queue capacity handed to the request helper in the constructor.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;

    /**
     * Optional; when null, onUpdate does nothing.
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * Single thread, so fetches never run in parallel, and shut down in onDestroy.
     */
    private final ExecutorService mMainExecutor;
    private NTLoaderRequestHelper<NTTrafficRegulationMainRequestParam, NTTrafficRegulationMainInfo> mMainRequestHelper;
    /**
     * One builder shared by every request; makeMainRequestUrl clears its query each time before
     * filling it.
     */
    private final NTTrafficInfoUriBuilder mMainUriBuilder;
    private final int MAX_REQUEST_MESH_SIZE = 20;
    /**
     * Set on the calling thread before the task is submitted and cleared on the executor thread
     * after the fetch, so calls made while a fetch is pending are dropped, not queued.
     */
    private volatile boolean mIsMainBusy = false;

    public NTOnlineTrafficRegulationLoader(
            Context context,
            String baseUrl,
            LoaderOptions loaderOptions,
            HeaderSupplier headerSupplier,
            UserQuery userQuery) {
        super(context, loaderOptions, headerSupplier);
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);
        mMainExecutor = Executors.newSingleThreadExecutor();
        mMainUriBuilder = new NTTrafficInfoUriBuilder(baseUrl, userQuery);
    }

    /**
     * All three callbacks end in onMainRequestFinished with the same paramList, so the params are
     * released from the requesting list whether the request succeeds, fails or is cancelled.
     */
    private NTByteRequest createMainRequest(final List<NTTrafficRegulationMainRequestParam> paramList) {
        BaseZipRequest.SuccessListener<byte[]> successListener = new BaseZipRequest.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                NTRequestResult requestResult = onSuccessMainRequest(paramList, response);
                onMainRequestFinished(paramList, requestResult);
            }
        };
        BaseZipRequest.ErrorListener errorListener = new BaseZipRequest.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                NTRequestResult requestResult = onRequestError(error);
                onMainRequestFinished(paramList, requestResult);
            }
        };
        RequestCallbacks.CancelListener cancelListener = new RequestCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult requestResult = onRequestCancel();
                onMainRequestFinished(paramList, requestResult);
            }
        };
        // The URL is built here, at creation, reading the shared builder on the fetching thread.
        String requestUrl = makeMainRequestUrl(paramList);
        NTByteRequest request = new NTByteRequest(requestUrl, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * Example: 45 params with key A and 3 with key B give chunks A[0..19], A[20..39], A[40..44]
     * and B[0..2], which makes 4 requests, each with one key.
     */
    private List<NTByteRequest> createMainRequestList(List<NTTrafficRegulationMainRequestParam> paramList) {
        List<NTByteRequest> requestList = new ArrayList<>();
        List<NTTrafficRegulationMainRequestParam> filteredParamList = new ArrayList<>(paramList);
        // The loop ends because each pass removes at least the first param, which always matches
        // its own key.
        while (filteredParamList.size() != 0) {
            List<NTTrafficRegulationMainRequestParam> paramsBySameKey = new ArrayList<>();
            NTTrafficRegulationKey key = filteredParamList.get(0).getKey();
            for (NTTrafficRegulationMainRequestParam param : filteredParamList) {
                if (key.equals(param.getKey())) {
                    paramsBySameKey.add(param);
                }
            }
            // removeAll drops every element equal to one in the group, so duplicate equal params
            // leave together.
            filteredParamList.removeAll(paramsBySameKey);
            int listSize = paramsBySameKey.size();
            // one request per chunk of at most MAX_REQUEST_MESH_SIZE meshes
            for (int i = 0; i * MAX_REQUEST_MESH_SIZE < listSize; i++) {
                List<NTTrafficRegulationMainRequestParam> splitList = new ArrayList<>();
                int offset = i * MAX_REQUEST_MESH_SIZE;
                // With listSize 45 and i = 2, offset is 40 and 40 + 20 exceeds 45, so size is 5.
                int size = offset + MAX_REQUEST_MESH_SIZE > listSize ? listSize - offset : MAX_REQUEST_MESH_SIZE;
                NTHybridListUtils.copySubList(offset, size, paramsBySameKey, offset, splitList);
                requestList.add(createMainRequest(splitList));
            }
        }
        return requestList;
    }

    private void fetchMainData() {
        // Only params the helper reports as still needed are fetched; an empty list means no
        // request.
        List<NTTrafficRegulationMainRequestParam> requireList = mMainRequestHelper.createRequireRequestList();
        if (requireList.isEmpty()) {
            return;
        }
        postMainRequest(requireList);
    }

    private void fetchMainDataAsync() {
        // After onDestroy the executor is shut down, so no further fetches are scheduled.
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMainData();
                mIsMainBusy = false;
            }
        });
    }

    /**
     * Expects a non-empty list whose params all share one key, which createMainRequestList
     * guarantees; the date and mode come from the first param's key.
     */
    private String makeMainRequestUrl(List<NTTrafficRegulationMainRequestParam> paramList) {
        List<String> meshList = new ArrayList<>();
        for (NTTrafficRegulationMainRequestParam param : paramList) {
            meshList.add(param.getMeshName());
        }
        NTTrafficRegulationKey key = paramList.get(0).getKey();
        // Clears the previous request's parameters, including the web parameters makeURL appended.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshList);
        mMainUriBuilder.appendQuerySourceParam(NTTrafficInfoUriBuilder.NTTrafficInfoRequestSource.VICS);
        mMainUriBuilder.appendQueryOffsetParam(URL_PARAM_OFFSET);
        mMainUriBuilder.appendQueryRequestDateParam(key.getRequestDate());
        mMainUriBuilder.appendQueryRegulationMode(key.getRequestMode());
        return mMainUriBuilder.makeURL();
    }

    /**
     * Params are released and the map request ended before the listener is told, so a listener
     * reading getMainCacheData sees the new cache.
     */
    private void onMainRequestFinished(List<NTTrafficRegulationMainRequestParam> paramList, NTRequestResult requestResult) {
        mMainRequestHelper.removeAllRequestingList(paramList);
        onEndMapRequest(requestResult);
        onUpdate();
    }

    private NTRequestResult onSuccessMainRequest(final List<NTTrafficRegulationMainRequestParam> paramList, byte[] response) {
        final Map<NTTrafficRegulationMainRequestParam, String> resultMap = new HashMap<>();
        boolean isSuccess = ZipUtil.forEachPart(response, new ZipUtil.PartListener() {
            @Override
            public boolean onPartCompletion(String partName, byte[] partRaw) {
                // Returning true for every part, skipped or used, lets iteration go through the
                // whole archive.
                if (!partName.endsWith(JSON_EXTENSION)) {
                    return true;
                }
                partName = partName.replace(JSON_EXTENSION, "");
                if (partName.endsWith(VICS_SUFFIX)) {
                    // For example "5339_vics.json" becomes "5339_vics" and then mesh "5339"; names
                    // matching no requested mesh are ignored, and every param with that mesh name
                    // gets the same data.
                    String meshName = partName.replace(VICS_SUFFIX, "");
                    for (NTTrafficRegulationMainRequestParam param : paramList) {
                        if (param.getMeshName().equals(meshName)) {
                            // Decodes the bytes with the platform default charset.
                            resultMap.put(param, new String(partRaw));
                        }
                    }
                }
                return true;
            }
        });
        // Success needs both a clean archive pass and every collected part parsing; parts that
        // parse are cached even when others fail, and a requested mesh with no part in the archive
        // does not count as a failure.
        boolean isResultSuccess = isSuccess;
        for (Map.Entry<NTTrafficRegulationMainRequestParam, String> entry : resultMap.entrySet()) {
            NTTrafficRegulationMainRequestParam param = entry.getKey();
            NTTrafficRegulationMainInfo mainInfo = NTTrafficRegulationMainInfo.create(entry.getValue());
            if (mainInfo == null) {
                isResultSuccess = false;
            } else {
                mMainRequestHelper.addCache(param, mainInfo);
            }
        }
        return isSuccess && isResultSuccess ? NTRequestResult.SUCCESS : NTRequestResult.FAILURE;
    }

    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    private void postMainRequest(List<NTTrafficRegulationMainRequestParam> requestParamList) {
        // When requests are not allowed, nothing is marked as requesting and nothing is sent.
        if (!checkRequestable()) {
            return;
        }
        List<NTByteRequest> requestList = createMainRequestList(requestParamList);
        // Params are marked as requesting before the requests are queued, so no completion can
        // arrive before they are marked.
        mMainRequestHelper.addAllRequestingList(requestParamList);
        addRequestList(requestList);
    }

    @Override
    public boolean addMainRequestQueue(NTTrafficRegulationMainRequestParam param) {
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public NTTrafficRegulationMainRequestResult getMainCacheData(NTTrafficRegulationMainRequestParam param) {
        NTTrafficRegulationMainInfo info = mMainRequestHelper.getCacheData(param);
        if (info == null) {
            return null;
        }
        return new NTTrafficRegulationMainRequestResult(param, info);
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // Shut down after the requests are destroyed; the flag is reset so the state reads idle.
        mMainExecutor.shutdown();
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        // Pausing only cancels requests; the executor and cache stay, so later updates can fetch
        // again.
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] meshCodeList) {
        // The cache is trimmed to the given mesh codes even when nothing is queued.
        mMainRequestHelper.reductionCache(meshCodeList);
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    @Override
    public void onPreUpdate() {
        // Clearing here means only params queued after this call are fetched by the next
        // onPostUpdate.
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }
}
