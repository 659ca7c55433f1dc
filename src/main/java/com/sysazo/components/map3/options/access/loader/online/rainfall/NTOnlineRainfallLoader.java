/*
 * Loads rainfall mesh data online: callers queue request parameters, and each update cycle turns
 * the pending ones into batched HTTP requests whose zipped responses are parsed into cached
 * NTRainfallMainInfo objects. onPreUpdate clears the queue, addMainRequestQueue refills it, and
 * onPostUpdate trims the cache and starts a fetch on a single background thread. Parameters are
 * grouped by NTRainfallKey and split into batches of at most 20 meshes per request. Each finished
 * request, whether it succeeds, fails or is cancelled, releases its parameters from the requesting
 * list and notifies the status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.rainfall;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTRainfallLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.NTRainfallKey;
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.NTRainfallMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.request.NTRainfallMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.rainfall.request.NTRainfallMainRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.NTHybridListUtils;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.rainfall.internal.NTRainfallUriBuilder;

import geo.ZipUtil;

import maprequest.LoaderOptions;
import maprequest.RequestCallbacks.CancelListener;
import maprequest.RequestPriority;

import net.syvelix.BaseZipRequest.ErrorListener;
import net.syvelix.BaseZipRequest.SuccessListener;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import sharedinstance.HeaderSupplier;

public class NTOnlineRainfallLoader extends NTAbstractOnlineLoader implements INTRainfallLoader, INTLoaderEvent {

    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;
    /**
     * Upper limit on meshes per URL; also used to size the queue.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 20;
    /**
     * Equals 20 (20 × 1); passed to the helper as its maximum queue size.
     */
    private final int MAX_REQUEST_MAIN_SIZE = MAX_MAIN_REQUEST_SIZE * 1;
    private static final String MESH_EXTENSION = ".mesh";
    private static final String JSON_EXTENSION = ".json";
    private static final String HEADER_CHARSET = "UTF-8";
    private static final String HEADER_FILE_NAME = "header";
    private static final String HEADER_CONVERT_TIME = "convert-time";

    private NTLoaderRequestHelper<NTRainfallMainRequestParam, NTRainfallMainInfo> mMainRequestHelper;
    /**
     * One builder shared by all requests; makeMainRequestUrl clears it before each use.
     */
    private final NTRainfallUriBuilder mMainUriBuilder;

    /**
     * Set before a fetch task is submitted and reset when that task returns, so repeated
     * onPostUpdate calls queue at most one fetch at a time. It covers only the building and
     * posting of requests, not the wait for responses.
     */
    private volatile boolean mIsMainBusy;
    /**
     * Single thread, so fetches run one after another and the shared URI builder is used by one
     * fetch at a time.
     */
    private final ExecutorService mMainExecutor;
    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineRainfallLoader(Context context, String url, LoaderOptions loaderOptions, HeaderSupplier headerSupplier) {
        super(context, loaderOptions, headerSupplier);
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper.setMaxQueueSize(MAX_REQUEST_MAIN_SIZE);
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
        mMainUriBuilder = new NTRainfallUriBuilder(url);
    }

    /**
     * 降雨情報のリクエストを作成.
     */
    private NTByteRequest createMainRequest(final List<NTRainfallMainRequestParam> params) {
        // All three listeners end in onMainRequestFinished with this batch's params, so the batch
        // leaves the requesting list on success, error and cancel alike.
        SuccessListener<byte[]> successListener = new SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                NTRequestResult result = onSuccessMainRequest(params, response);
                onMainRequestFinished(params, result);
            }
        };
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                NTRequestResult result = onRequestError(volleyError);
                onMainRequestFinished(params, result);
            }
        };
        CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                NTRequestResult result = onRequestCancel();
                onMainRequestFinished(params, result);
            }
        };
        String url = makeMainRequestUrl(params);
        NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * キューに登録されたパラメータをキーごとに分類し, その数に対応するリクエストのリストを作成する.
     * <p>
     * １つのリクエストには最大 {@link #MAX_MAIN_REQUEST_SIZE}件分のメッシュ情報をまとめ,
     * それを超える分は複数のリクエストに分けて発行する.
     *
     * @param params 降雨情報のリクエストパラメータ
     * @return まとめたリクエストのリスト.
     */
    private List<NTByteRequest> createMainRequestList(List<NTRainfallMainRequestParam> params) {
        List<NTByteRequest> requestList = new ArrayList<>();
        // A working copy, so the caller's list is not changed by removeAll.
        List<NTRainfallMainRequestParam> queue = new ArrayList<>(params);

        // Each pass takes the key of the first remaining param and moves every param with an equal
        // key into one group. The first param always matches itself, so the queue shrinks on every
        // pass and the loop ends.
        while (queue.size() != 0) {
            List<NTRainfallMainRequestParam> list = new ArrayList<>();
            NTRainfallKey key = queue.get(0).getKey();
            for (NTRainfallMainRequestParam param : queue) {
                if (key.equals(param.getKey())) {
                    list.add(param);
                }
            }
            queue.removeAll(list);

            int size = list.size();
            // Worked example: 45 params with one key give i=0 (start 0, count 20), i=1 (start 20,
            // count 20) and i=2 (start 40; 40+20 > 45, so count 5). At i=3, 60 is not below 45 and
            // the loop stops, leaving three requests.
            for (int i = 0; i * MAX_MAIN_REQUEST_SIZE < size; ++i) {
                int startIndex = i * MAX_MAIN_REQUEST_SIZE;
                int dataCount;
                if (startIndex + MAX_MAIN_REQUEST_SIZE > size) {
                    dataCount = size - startIndex;
                } else {
                    dataCount = MAX_MAIN_REQUEST_SIZE;
                }
                List<NTRainfallMainRequestParam> createParams = new ArrayList<>();
                NTHybridListUtils.copySubList(startIndex, dataCount, list, startIndex, createParams);

                NTByteRequest request = createMainRequest(createParams);
                requestList.add(request);
            }
        }
        return requestList;
    }

    /**
     * 降雨情報の取得.
     */
    private void fetchMainData() {
        // Returns early when the helper reports nothing needing a request.
        List<NTRainfallMainRequestParam> createParamList = mMainRequestHelper.createRequireRequestList();
        if (createParamList.isEmpty()) {
            return;
        }
        postMainRequest(createParamList);
    }

    /**
     * 降雨情報を非同期で取得.
     */
    private void fetchMainDataAsync() {
        // Skips when a fetch is already pending or running, or after onDestroy has shut the
        // executor down; submitting to a shut-down executor would be rejected.
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMainData();
                // Runs after the requests are posted, not after they complete.
                mIsMainBusy = false;
            }
        });
    }

    /**
     * 降雨情報のリクエストURLを作成.
     *
     * @param params パラメータ
     * @return リクエストURL
     */
    private String makeMainRequestUrl(List<NTRainfallMainRequestParam> params) {
        List<String> meshList = new ArrayList<>();
        for (NTRainfallMainRequestParam param : params) {
            meshList.add(param.getMeshName());
        }

        // Clearing first stops the previous batch's parameters from being carried into this URL.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryVersion("v1");
        mMainUriBuilder.appendQueryCellType("2");
        // Reading the key from the first param is enough, because createMainRequestList puts only
        // params with equal keys in a batch; this requires params to be non-empty.
        mMainUriBuilder.appendQueryIntensityType(params.get(0).getKey().isDetail());
        mMainUriBuilder.appendQueryMeshList(meshList);
        mMainUriBuilder.appendQueryConvertTime(params.get(0).getKey().getConvertTime());
        return mMainUriBuilder.makeURL();
    }

    /**
     * リクエスト終了時の処理.
     *
     * @param params パラメータ
     * @param result リクエスト結果
     */
    private void onMainRequestFinished(List<NTRainfallMainRequestParam> params, NTRequestResult result) {
        // Releasing the params lets later queue cycles request these meshes again if they were not
        // cached.
        mMainRequestHelper.removeAllRequestingList(params);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * 降雨情報のレスポンスが返ってきた時の処理.
     *
     * @param paramList リクエスト時のパラメータ
     * @param data      レスポンスデータ
     * @return リクエストの成否
     */
    private NTRequestResult onSuccessMainRequest(final List<NTRainfallMainRequestParam> paramList, byte[] data) {
        // Holds time-to-data maps per param; TreeMap keeps each param's entries sorted by the time
        // string.
        final Map<NTRainfallMainRequestParam, Map<String, byte[]>> localCache = new HashMap<>();
        final Map<String, String> convertTime = new HashMap<>();

        boolean foreachResult = ZipUtil.forEachPart(data, new ZipUtil.PartListener() {
            @Override
            public boolean onPartCompletion(String name, byte[] data) {
                // The header part is matched without regard to case. Malformed JSON or a missing
                // convert-time key returns false to ZipUtil, and the other parts are then ignored.
                if (name.equalsIgnoreCase(HEADER_FILE_NAME + JSON_EXTENSION)) {
                    try {
                        String jsonStr = new String(data, HEADER_CHARSET);
                        JSONObject jsonObject = new JSONObject(jsonStr);
                        String conv = jsonObject.getString(HEADER_CONVERT_TIME);
                        convertTime.put(HEADER_CONVERT_TIME, conv);
                    } catch (Exception e) {
                        return false;
                    }
                } else if (name.endsWith(MESH_EXTENSION)) {
                    // Example: for a name "T_x/C.mesh" the stripped name is "T_x/C", time is "T"
                    // (the text before the first "_") and code is "C" (the second "/" segment).
                    String mesh = name.replace(MESH_EXTENSION, "");
                    String time = mesh.split("_")[0];
                    String code = mesh.split("/")[1];
                    // Every param whose mesh name equals the code receives the data, so duplicate
                    // mesh names each get an entry.
                    for (NTRainfallMainRequestParam param : paramList) {
                        if (param.getMeshName().equals(code)) {
                            Map<String, byte[]> cache = localCache.get(param);
                            if (cache == null) {
                                cache = new TreeMap<>();
                                localCache.put(param, cache);
                            }
                            cache.put(time, data);
                        }
                    }
                }
                return true;
            }
        });

        boolean requestResult = true;
        for (Map.Entry<NTRainfallMainRequestParam, Map<String, byte[]>> entry : localCache.entrySet()) {
            NTRainfallMainRequestParam param = entry.getKey();
            Map<String, byte[]> value = entry.getValue();
            // If no header part was present, the convert time passed here is null.
            NTRainfallMainInfo mainInfo = NTRainfallMainInfo.create(convertTime.get(HEADER_CONVERT_TIME), value);
            // 生成できなかった場合は失敗扱いとする.
            if (mainInfo == null) {
                requestResult = false;
                continue;
            }

            mMainRequestHelper.addCache(param, mainInfo);
        }

        // Params that received no mesh part are neither cached nor counted against the result.
        return foreachResult && requestResult ? NTRequestResult.SUCCESS : NTRequestResult.FAILURE;
    }

    /**
     * 更新を通知.
     */
    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * リクエストタスクにリクエストを追加.
     *
     * @param params リクエストパラメータ
     */
    private void postMainRequest(List<NTRainfallMainRequestParam> params) {
        // When requests are not allowed, the batch is dropped for this cycle and not marked as
        // requesting.
        if (!checkRequestable()) {
            return;
        }
        // The requests are built before the params are marked as requesting and sent.
        List<NTByteRequest> requestList = createMainRequestList(params);
        mMainRequestHelper.addAllRequestingList(params);
        addRequestList(requestList);
    }

    @Override
    public boolean addMainRequestQueue(NTRainfallMainRequestParam params) {
        return mMainRequestHelper.addRequestQueue(params);
    }

    @Override
    public NTRainfallMainRequestResult getMainCacheData(NTRainfallMainRequestParam params) {
        // Returns null on a cache miss rather than an empty result.
        NTRainfallMainInfo mainInfo = mMainRequestHelper.getCacheData(params);
        if (mainInfo == null) {
            return null;
        }
        return new NTRainfallMainRequestResult(params, mainInfo);
    }

    @Override
    public void onDestroy() {
        destroyRequest();

        // After shutdown, fetchMainDataAsync refuses new work; the busy flag is cleared so no
        // state is left marked as fetching.
        mMainExecutor.shutdown();
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        cancelRequest();
    }

    @Override
    public void onPostUpdate(String[] noAvailableCells) {
        // Cache trimming runs on every post-update, even when nothing is queued.
        mMainRequestHelper.reductionCache(noAvailableCells);

        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    @Override
    public void onPreUpdate() {
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }
}
