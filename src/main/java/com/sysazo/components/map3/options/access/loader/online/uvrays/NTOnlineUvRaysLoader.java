/*
 * Fetches ultraviolet mesh data for queued params and caches one NTUvRaysMainInfo per param. On
 * each update, onPreUpdate clears the queue, addMainRequestQueue fills it, and onPostUpdate trims
 * the cache and starts a fetch on a single background thread. The fetch groups the needed params
 * by key and splits each group into batches of at most 20. It sends one byte request per batch,
 * whose URL lists the batch's mesh names and the group's convert time. Each response is a zip: its
 * header entry supplies the convert time, and its mesh entries are assigned to params by mesh
 * name.
 */
package com.sysazo.components.map3.options.access.loader.online.uvrays;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTUvRaysLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.uvRays.NTUvRaysKey;
import com.sysazo.components.map3.options.access.loader.common.value.uvRays.NTUvRaysMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.uvRays.request.NTUvRaysMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.uvRays.request.NTUvRaysRequestResult;
import com.sysazo.components.map3.options.access.loader.hybrid.annotation.NTHybridListUtils;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.uvrays.internal.NTUvRaysUriBuilder;

import geo.ZipUtil;

import sharedinstance.HeaderSupplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import maprequest.LoaderOptions;
import maprequest.RequestPriority;
import maprequest.RequestCallbacks.CancelListener;

import net.syvelix.BaseZipRequest.ErrorListener;
import net.syvelix.BaseZipRequest.SuccessListener;

import org.json.JSONObject;

/**
 * 紫外線情報オンラインLoader
 */
public class NTOnlineUvRaysLoader extends NTAbstractOnlineLoader implements INTUvRaysLoader, INTLoaderEvent {

    /**
     * Names read from the zip response: the header entry is header.json, decoded as UTF-8, whose
     * convert-time field is read as a string, and mesh entries end in .mesh.
     */
    private static final String HEADER_FILE_NAME = "header";
    private static final String HEADER_CONVERT_TIME = "convert-time";
    private static final String JSON_EXTENSION = ".json";
    private static final String MESH_EXTENSION = ".mesh";
    private static final String HEADER_CHARSET = "UTF-8";

    // MAINの優先度
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    // MAINリクエストURLビルダー
    private NTUvRaysUriBuilder mMainUriBuilder;

    // MAINリクエストヘルパー
    private NTLoaderRequestHelper<NTUvRaysMainRequestParam, NTUvRaysMainInfo> mMainRequestHelper;

    // MAINリクエストのExecutor
    private final ExecutorService mMainExecutor;

    // MAIN処理中フラグ
    private volatile boolean mIsMainBusy;

    // 状態リスナ
    private NTOnChangeLoaderStatusListener mLoaderListener;
    // リクエストパラメータ最大指定数(MAIN)
    private final int MAX_MAIN_REQUEST_SIZE = 20;

    // リクエストパラメータ最大指定数(実際にリクエストを行う場合)
    private final int MAX_REQUEST_MAIN_SIZE = 20;

    private String mMain;

    /**
     * The helper gets a queue limit of 20 from MAX_MAIN_REQUEST_SIZE; MAX_REQUEST_MAIN_SIZE, also
     * 20, is the separate cap on params per request.
     */
    public NTOnlineUvRaysLoader(Context context, String host, LoaderOptions loaderOptions, HeaderSupplier webHeaderListener) {
        super(context, loaderOptions, webHeaderListener);
        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;
        // サーバーのURLを外部から受け取る
        mMain = host;
        mMainUriBuilder = new NTUvRaysUriBuilder(host);

    }

    /**
     * Builds one request for a batch of params that share a key. Every outcome hands the whole
     * batch to onMainRequestFinished, so all of its params are unmarked together.
     */
    private NTByteRequest createMainRequest(final List<NTUvRaysMainRequestParam> requestParam) {
        final String requestUrl = makeMainRequestUrl(requestParam);
        SuccessListener<byte[]> successListener = new SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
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

        NTByteRequest request = new NTByteRequest(requestUrl, mWebHeaderListener, successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * Each pass takes the key of the first remaining param, collects every param with an equal key
     * and removes them. Each pass therefore shrinks the copy by at least one item, and the loop
     * ends when the copy is empty. Each group is then cut into consecutive slices of up to
     * MAX_REQUEST_MAIN_SIZE.
     */
    private List<NTByteRequest> createMainRequestList(List<NTUvRaysMainRequestParam> requestParamList) {
        List<NTByteRequest> requestList = new ArrayList<>();
        List<NTUvRaysMainRequestParam> copyRequestParamList = new ArrayList<>(requestParamList);
        while (copyRequestParamList.size() != 0) {
            final List<NTUvRaysMainRequestParam> convertTimeItemList = new ArrayList<>();
            NTUvRaysKey paramKey = copyRequestParamList.get(0).getKey();
            for (NTUvRaysMainRequestParam param : copyRequestParamList) {
                if (paramKey.equals(param.getKey())) {
                    convertTimeItemList.add(param);

                }
            }
            copyRequestParamList.removeAll(convertTimeItemList);
            int size = convertTimeItemList.size();
            // With 45 params in a group, positions 0, 1 and 2 pass the test (0, 20 and 40 are
            // below 45) and give slices of 20, 20 and 5; the last is 5 because 40 + 20 = 60
            // exceeds 45 and leaves 45 − 40. Position 3 stops the loop since 60 ≥ 45, so every
            // slice has at least one param, which makeMainRequestUrl relies on.
            for (int position = 0; position * MAX_REQUEST_MAIN_SIZE < size; position++) {
                int listSize = position * MAX_REQUEST_MAIN_SIZE + MAX_REQUEST_MAIN_SIZE > size ? size - (position * MAX_REQUEST_MAIN_SIZE) : MAX_REQUEST_MAIN_SIZE;
                final List<NTUvRaysMainRequestParam> requestParamsList = new ArrayList<>();
                NTHybridListUtils.copySubList(position * MAX_REQUEST_MAIN_SIZE, listSize, convertTimeItemList, position * MAX_REQUEST_MAIN_SIZE, requestParamsList);
                requestList.add(createMainRequest(requestParamsList));
            }

        }
        return requestList;
    }

    private void fetchMainData() {
        List<NTUvRaysMainRequestParam> mainRequestList = mMainRequestHelper.createRequireRequestList();

        if (mainRequestList.isEmpty()) {
            return;
        }

        postMainRequest(mainRequestList);
    }

    /**
     * Synchronized so that the check and the set of the busy flag happen as one step when several
     * threads call it; the flag then keeps at most one fetch pending or running.
     */
    private synchronized void fetchMainDataAsync() {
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
     * Reads the first param, so the list must be non-empty. Its convert time stands for the whole
     * batch because every param in a batch has an equal key. The version "v1" and cell type "2"
     * are fixed, and clearing first starts each URL from an empty query.
     */
    private String makeMainRequestUrl(List<NTUvRaysMainRequestParam> requestParams) {
        List<String> meshNames = new ArrayList<>();
        for (NTUvRaysMainRequestParam param : requestParams) {
            meshNames.add(param.getMeshName());
        }
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryVersion("v1");
        mMainUriBuilder.appendQueryCellType("2");
        mMainUriBuilder.appendQueryMeshList(meshNames);
        mMainUriBuilder.appendQueryConvertTime(requestParams.get(0).getKey().getConvertTime());
        return mMainUriBuilder.makeURL();
    }

    /**
     * Removes the whole batch from the requesting list before the result is reported and the
     * listener is notified.
     */
    private void onMainRequestFinished(List<NTUvRaysMainRequestParam> requestParamList, NTRequestResult result) {
        mMainRequestHelper.removeAllRequestingList(requestParamList);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * Walks the zip entries, collecting mesh bodies per param and the convert time, and builds the
     * infos only after the walk, so the header entry may come before or after the mesh entries.
     * The convert time sits in a map because the anonymous listener can only capture effectively
     * final locals; if no header is seen, create receives null.
     */
    private NTRequestResult onSuccessMainRequest(List<NTUvRaysMainRequestParam> requestParams, byte[] result) {
        final Map<NTUvRaysMainRequestParam, Map<String, byte[]>> mainInfoMap = new HashMap<>();
        final Map<String, String> convertTime = new HashMap<>();
        boolean success = ZipUtil.forEachPart(result, new ZipUtil.PartListener() {
            @Override
            public boolean onPartCompletion(String entryName, byte[] body) {
                // A header that cannot be parsed as JSON, or whose convert-time cannot be read as
                // a string, makes getString or the constructor throw, and the listener returns
                // false.
                if (entryName.equalsIgnoreCase(HEADER_FILE_NAME + JSON_EXTENSION)) {
                    String str;
                    try {
                        str = new String(body, HEADER_CHARSET);
                    } catch (Exception e) {
                        return false;
                    }
                    JSONObject header;
                    try {
                        header = new JSONObject(str);
                        String value = header.getString(HEADER_CONVERT_TIME);
                        convertTime.put(HEADER_CONVERT_TIME, value);
                    } catch (Exception e) {
                        return false;
                    }
                } else if (entryName.endsWith(MESH_EXTENSION)) {
                    // For an entry named x_y/m1.mesh, the name becomes x_y/m1, giving cell type x
                    // (the text before the first underscore) and mesh name m1 (the text between
                    // the first and second slash); a name with no slash makes index 1 out of
                    // range.
                    String mapUvRaysName = entryName.replace(MESH_EXTENSION, "");
                    String cellType = mapUvRaysName.split("_")[0];
                    String meshName = mapUvRaysName.split("/")[1];
                    // Every param with that mesh name gets the body, keyed by cell type in a
                    // TreeMap that keeps cell types sorted; a later entry with the same cell type
                    // replaces the earlier body.
                    for (NTUvRaysMainRequestParam requestParam : requestParams) {
                        if (requestParam.getMeshName().equals(meshName)) {
                            Map<String, byte[]> mainInfo = mainInfoMap.get(requestParam);
                            if (mainInfo == null) {
                                mainInfo = new TreeMap<>();
                                mainInfoMap.put(requestParam, mainInfo);
                            }
                            mainInfo.put(cellType, body);
                        }
                    }
                }
                return true;
            }
        });
        // Params whose mesh never appears in the zip get no map entry, so they are neither cached
        // nor counted as failures. SUCCESS needs both a successful walk and a non-null info for
        // every collected param.
        boolean resultSuccess = true;
        for (Map.Entry<NTUvRaysMainRequestParam, Map<String, byte[]>> entry : mainInfoMap.entrySet()) {
            NTUvRaysMainRequestParam requestParam = entry.getKey();
            final NTUvRaysMainInfo mainInfo = NTUvRaysMainInfo.create(convertTime.get(HEADER_CONVERT_TIME), entry.getValue());
            if (mainInfo != null) {
                mMainRequestHelper.addCache(requestParam, mainInfo);
            } else {
                resultSuccess = false;
            }
        }
        return success && resultSuccess ? NTRequestResult.SUCCESS : NTRequestResult.FAILURE;
    }

    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * Nothing is built or marked when the base class reports that requests cannot be made, and
     * params are marked as requesting before the requests are submitted.
     */
    private void postMainRequest(List<NTUvRaysMainRequestParam> mainRequestList) {
        if (!checkRequestable()) {
            return;
        }

        List<NTByteRequest> requestList = createMainRequestList(mainRequestList);
        mMainRequestHelper.addAllRequestingList(mainRequestList);
        addRequestList(requestList);
    }

    @Override
    public boolean addMainRequestQueue(NTUvRaysMainRequestParam requestParam) {
        return mMainRequestHelper.addRequestQueue(requestParam);
    }

    @Override
    public NTUvRaysRequestResult getMainCacheData(NTUvRaysMainRequestParam requestParam) {
        NTUvRaysMainInfo mainInfo = mMainRequestHelper.getCacheData(requestParam);
        if (mainInfo == null) {
            return null;
        }
        return new NTUvRaysRequestResult(requestParam, mainInfo);
    }

    /**
     * After shutdown, the isShutdown check in fetchMainDataAsync skips any later fetch.
     */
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
     * Trims the cache by the added ids, then schedules a fetch only if the queue is non-empty.
     */
    @Override
    public void onPostUpdate(String[] addedObjectIds) {
        mMainRequestHelper.reductionCache(addedObjectIds);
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
