/*
 * Loads elevation mesh data over the network in batches and caches it for later lookup. Callers
 * queue parameters through addMainRequestQueue, and onPreUpdate empties that queue. onPostUpdate
 * trims the cache to the given area codes and, when anything is queued, schedules a fetch on a
 * single background thread. The fetch splits the required parameters into byte requests of at most
 * ten meshes each, marks them in flight and hands them to the base loader. Each response is
 * unzipped into per-mesh cache entries, and success, error or cancel all clear the in-flight marks
 * and notify the status listener.
 */
package com.sysazo.components.map3.options.access.loader.online.elevation;

import android.content.Context;

import net.syvelix.BaseZipRequest;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTElevationLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.elevation.NTElevationMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.elevation.request.NTElevationMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.elevation.request.NTElevationMainRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.elevation.internal.NTElevationUriBuilder;

import geo.ZipUtil;

import sharedinstance.HeaderSupplier;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import maprequest.LoaderOptions;
import maprequest.RequestCallbacks;
import maprequest.RequestPriority;

/**
 * 標高情報ローダ
 */
public class NTOnlineElevationLoader extends NTAbstractOnlineLoader implements INTElevationLoader, INTLoaderEvent {

    /**
     * Part names inside the response zip are compared with these constants: header.json is
     * skipped, and .mesh parts are keyed by mesh name.
     */
    private static final String HEADER_FILE_NAME = "header";
    private static final String JSON_EXTENSION = ".json";
    private static final String MESH_EXTENSION = ".mesh";

    /**
     * メインリクエストの優先度.
     */
    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    /**
     * ローダーの状態変更リスナ.
     */
    private NTOnChangeLoaderStatusListener mLoaderListener;

    /**
     * メインリクエストの最大リクエストサイズ.
     */
    private final int MAX_MAIN_REQUEST_SIZE = 10;

    /**
     * メインリクエストキューの最大サイズ.
     */
    private final int MAX_REQUEST_MAIN_SIZE = 10;

    /**
     * メインリクエストのURLビルダー.
     */
    private final NTElevationUriBuilder mMainUriBuilder;

    /**
     * メインリクエストのリクエストヘルパー.
     */
    private NTLoaderRequestHelper<NTElevationMainRequestParam, NTElevationMainInfo> mMainRequestHelper;

    /**
     * メインデータ取得のための単一スレッドでのスレッドプール.
     */
    private final ExecutorService mMainExecutor;

    /**
     * メインデータ取得のスレッドプールが稼働状態かを表すフラグ.
     */
    private volatile boolean mIsMainBusy;

    /**
     * コンストラクタ.
     *
     * @param application アプリケーションコンテキスト.
     * @param mapUrl      地図情報URL.
     */
    public NTOnlineElevationLoader(Context application, String mapUrl, LoaderOptions loaderOptions, HeaderSupplier headerSupplier) {
        super(application, loaderOptions, headerSupplier);

        mMainRequestHelper = new NTLoaderRequestHelper<>();
        // Caps the pending queue at ten parameters; this is separate from the batch size of ten
        // used when splitting requests.
        mMainRequestHelper.setMaxQueueSize(MAX_REQUEST_MAIN_SIZE);

        // One worker thread, together with mIsMainBusy, keeps fetches from running concurrently,
        // and with them the shared URL builder that is only used on this path.
        mMainExecutor = Executors.newSingleThreadExecutor();
        mIsMainBusy = false;

        mMainUriBuilder = new NTElevationUriBuilder(mapUrl);
    }

    /**
     * メインリクエストのリクエストURLを生成.
     *
     * @return URL.
     */
    private String makeMainRequestUrl(List<NTElevationMainRequestParam> paramList) {
        ArrayList<String> meshIds = new ArrayList<>();
        for (NTElevationMainRequestParam param : paramList) {
            meshIds.add(param.getMeshName());
        }
        // The builder is reused for every batch, so the previous batch's query is cleared first;
        // without this, mesh, version and cell-type parameters would pile up across URLs.
        mMainUriBuilder.clearQuery();
        mMainUriBuilder.appendQueryMeshList(meshIds);
        // Version and cell type are fixed values sent with every batch, after the mesh list.
        mMainUriBuilder.appendQueryVersion("v1");
        mMainUriBuilder.appendQueryCellType("2");
        return mMainUriBuilder.makeURL();
    }

    //region [メインデータの取得]
    //============================================================

    /**
     * メインデータをリクエスト.
     *
     * @param paramList リクエストパラメーターリスト.
     */
    private void postMainRequest(List<NTElevationMainRequestParam> paramList) {
        // When the base loader refuses requests, nothing is marked in flight and no request is
        // sent for these parameters.
        if (!checkRequestable()) {
            return;
        }
        List<NTByteRequest> requestList = createMainRequestList(paramList);
        // Parameters are marked in flight before the requests are handed over, so the completion
        // listeners, which remove the same batches, find them registered.
        mMainRequestHelper.addAllRequestingList(paramList);
        addRequestList(requestList);
    }

    /**
     * メインデータ取得.
     */
    private void fetchMainData() {
        List<NTElevationMainRequestParam> requestParamList = mMainRequestHelper.createRequireRequestList();
        // An empty list means nothing needs fetching, so no request is posted.
        if (requestParamList.isEmpty()) {
            return;
        }
        postMainRequest(requestParamList);
    }

    /**
     * メインデータの非同期取得.
     */
    private void fetchMainDataAsync() {
        // At most one fetch task is pending at a time; calls made while one is pending, or after
        // onDestroy has shut the executor down, are ignored.
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }
        // The flag is set before submitting so that a concurrent caller sees it at once; it clears
        // only after fetchMainData returns on the worker thread.
        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                fetchMainData();
                mIsMainBusy = false;
            }
        });
    }

    //endregion

    //region [メインデータのリクエストコールバック処理]
    //============================================================

    /**
     * メインリクエストの成功時処理のリスナを生成.
     *
     * @param paramList メインリクエストパラメータ.
     * @return レスポンスリスナ.
     */
    private BaseZipRequest.SuccessListener<byte[]> createMainRequestSuccessListener(final List<NTElevationMainRequestParam> paramList) {
        return new BaseZipRequest.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] data) {
                // Parsing and caching finish before onMainRequestFinished runs, so the status
                // listener it notifies can already read the new cache entries.
                final NTRequestResult result = onSuccessMainRequest(paramList, data);
                onMainRequestFinished(paramList, result);
            }
        };
    }

    /**
     * メインリクエストの失敗時処理のリスナを生成.
     *
     * @param paramList メインリクエストパラメータ.
     * @return エラーリスナ.
     */
    private BaseZipRequest.ErrorListener createMainRequestErrorListener(final List<NTElevationMainRequestParam> paramList) {
        return new BaseZipRequest.ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // Errors go through the same finishing step as success, so the batch's in-flight
                // marks are released on every outcome.
                final NTRequestResult result = onRequestError(error);
                onMainRequestFinished(paramList, result);
            }
        };
    }

    /**
     * メインリクエストのキャンセル時処理のリスナを生成.
     *
     * @param paramList メインリクエストパラメータ.
     * @return キャンセルリスナ.
     */
    private RequestCallbacks.CancelListener createMainRequestCancelListener(final List<NTElevationMainRequestParam> paramList) {
        return new RequestCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                // Cancellation also finishes the batch, releasing its in-flight marks and
                // reporting the cancel result.
                final NTRequestResult result = onRequestCancel();
                onMainRequestFinished(paramList, result);
            }
        };
    }

    //endregion

    //region [メインデータのレスポンス処理]
    //============================================================

    /**
     * メインリクエストが終了した時の後処理.
     *
     * @param paramList リクエストパラメータ.
     */
    private void onMainRequestFinished(List<NTElevationMainRequestParam> paramList, NTRequestResult result) {
        // Releases the in-flight marks for this batch only, then reports the result to the base
        // loader and notifies the status listener.
        mMainRequestHelper.removeAllRequestingList(paramList);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * メインリクエストの成功時処理.
     *
     * @param paramList リクエストパラメータ.
     * @param data レスポンスデータ.
     * @return リクエストの成否.
     */
    private NTRequestResult onSuccessMainRequest(final List<NTElevationMainRequestParam> paramList, final byte[] data) {
        // ZIPデータ解凍処理.
        final Map<NTElevationMainRequestParam, byte[]> localCache = new HashMap<>();
        boolean isSuccess = ZipUtil.forEachPart(data, new ZipUtil.PartListener() {
            @Override
            public boolean onPartCompletion(String partName, byte[] partBytes) {
                // Parts that end in neither .json nor .mesh are ignored.
                if (!partName.endsWith(JSON_EXTENSION) && !partName.endsWith(MESH_EXTENSION)) {
                    return true;
                }
                // header.json, matched case-insensitively, carries no mesh and is skipped.
                if (partName.equalsIgnoreCase(HEADER_FILE_NAME + JSON_EXTENSION)) {
                    return true;
                }
                // replace removes every ".mesh" occurrence, so "A.mesh" becomes "A"; any other
                // .json part keeps its extension and only matches a mesh name that ends in .json.
                String meshName = partName.replace(MESH_EXTENSION, "");
                // Every parameter with that mesh name receives the bytes, so duplicate names
                // within a batch all map to the same part.
                for (NTElevationMainRequestParam param : paramList) {
                    if (param.getMeshName().equals(meshName)) {
                        localCache.put(param, partBytes);
                    }
                }
                return true;
            }
        });

        // キャッシュ更新.
        boolean result = true;
        // Collected entries are cached even when unzipping reported failure; in that case the
        // returned result is still FAILURE.
        for (Map.Entry<NTElevationMainRequestParam, byte[]> entry : localCache.entrySet()) {
            NTElevationMainRequestParam param = entry.getKey();
            NTElevationMainInfo mainInfo = NTElevationMainInfo.create(entry.getValue());
            if (mainInfo != null) {
                mMainRequestHelper.addCache(param, mainInfo);
            } else {
                // A part that NTElevationMainInfo.create cannot turn into info is not cached and
                // fails the batch, while the other parts are still cached.
                result = false;
            }
        }
        // SUCCESS needs both a successful unzip and every collected part to parse; parameters
        // without a matching part do not affect it. For example, batch [A, B] with a zip holding
        // header.json and A.mesh caches only A and returns SUCCESS if A parses.
        return isSuccess && result ? NTRequestResult.SUCCESS : NTRequestResult.FAILURE;
    }

    //endregion

    /**
     * データの更新をオーダー.
     */
    private void onUpdate() {
        // The listener is optional; with none set, updates are simply not announced.
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * リクエストパラメータのリストから単一のリクエストを生成する.
     *
     * @param paramList リクエストパラメータリスト.
     * @return リクエスト.
     */
    private NTByteRequest createMainRequest(final List<NTElevationMainRequestParam> paramList) {
        NTByteRequest request = new NTByteRequest(
                makeMainRequestUrl(paramList),
                mWebHeaderListener,
                createMainRequestSuccessListener(paramList),
                createMainRequestErrorListener(paramList),
                createMainRequestCancelListener(paramList));
        // Every elevation batch is sent at low priority.
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    /**
     * リクエストパラメータのリストを分割してリクエストのリストを生成する.
     *
     * @param paramList リクエストパラメータリスト.
     * @return リクエストのリスト.
     */
    private List<NTByteRequest> createMainRequestList(final List<NTElevationMainRequestParam> paramList) {
        List<NTByteRequest> result = new ArrayList<>();
        int paramSize = paramList.size();
        // Ceiling division: 23 parameters give (23 + 9) / 10 = 3 batches, and an empty list gives
        // 0 batches and no requests.
        int loopCount = (paramSize + MAX_MAIN_REQUEST_SIZE - 1) / MAX_MAIN_REQUEST_SIZE;
        for (int i = 0; i < loopCount; i++) {
            int fromIndex = i * MAX_MAIN_REQUEST_SIZE;
            int toIndex = fromIndex + MAX_MAIN_REQUEST_SIZE;
            // Clamps the last batch: for 23 parameters the third batch has toIndex 30, reduced to
            // 30 - 7 = 23, so it covers indices 20 to 22.
            int realToIndex = toIndex > paramSize ? toIndex - (toIndex - paramSize) : toIndex;
            // subList is a view of the caller's list; copying it gives each request's listeners
            // their own list, unaffected by later changes to paramList.
            ArrayList<NTElevationMainRequestParam> paramSubList = new ArrayList<>();
            paramSubList.addAll(paramList.subList(fromIndex, realToIndex));
            result.add(createMainRequest(paramSubList));
        }
        return result;
    }

    //region [INTElevationLoader]
    //============================================================

    @Override
    public boolean addMainRequestQueue(NTElevationMainRequestParam param) {
        // Only queues the parameter; nothing is fetched until onPostUpdate finds the queue
        // non-empty.
        return mMainRequestHelper.addRequestQueue(param);
    }

    @Override
    public NTElevationMainRequestResult getMainCacheData(NTElevationMainRequestParam param) {
        // Returns null for an uncached parameter rather than an empty result.
        NTElevationMainInfo mainInfo = mMainRequestHelper.getCacheData(param);
        if (mainInfo == null) {
            return null;
        }
        return new NTElevationMainRequestResult(param, mainInfo);
    }

    //endregion

    //region [INTLoaderEvent]
    //============================================================

    /**
     * ユーザ操作による破棄が分かった場合の処理を行う.
     */
    @Override
    public void onDestroy() {
        // Cancels outstanding work through the base loader, then shuts down the executor so that
        // later fetchMainDataAsync calls return at once; a task already submitted still runs.
        destroyRequest();
        mMainExecutor.shutdown();
        mIsMainBusy = false;
    }

    /**
     * バックグラウンドに遷移した際の処理を行う.
     */
    @Override
    public void onPause() {
        // Only cancelRequest is called; the executor, queue and cache are left as they are.
        cancelRequest();
    }

    /**
     * 更新処理を開始する直前(他のローダーのリクエストを拾う直前)の処理を実行する.
     */
    @Override
    public void onPreUpdate() {
        // Each update cycle starts from an empty queue, so parameters must be queued again through
        // addMainRequestQueue after this call to be fetched.
        mMainRequestHelper.clearRequestQueue();
    }

    /**
     * 更新処理を終了した(リクエストをポストした)直後の処理を実行する.
     *
     * @param landMarkCode データを持っているエリアコード.
     */
    @Override
    public void onPostUpdate(String[] landMarkCode) {
        // The cache is trimmed by the given area codes before the queue is checked, so trimming
        // happens even when nothing is queued.
        mMainRequestHelper.reductionCache(landMarkCode);
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        // Holds a single listener: a later call replaces the earlier one, and null turns
        // notifications off.
        mLoaderListener = listener;
    }

    //endregion
}
