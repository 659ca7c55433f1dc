/*
 * Loads the domestic map palette from three sources: a local database of earlier downloads, a
 * network download, and an offline loader. The source exposed is the highest-ranked one in
 * NTHybridDomesticPaletteResource, in the order online, local, offline. Callers queue keys between
 * onPreUpdate and onPostUpdate. onPostUpdate starts one background fetch that checks the database
 * first, then posts network requests, and falls back to offline data when the network is unusable
 * or a request fails. Each change notifies the status listener, and the caller then reads
 * getMainCacheData. Meta data is never fetched.
 */
package com.sysazo.components.map3.options.access.loader.hybrid.palette;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTPaletteLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.common.type.NTMapRegion;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTDomesticPaletteMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteKey;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.palette.NTPaletteMetaInfoGroup;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTDomesticPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.palette.request.NTPaletteMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.offline.palette.NTAbstractOfflineDomesticPaletteLoader;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.palette.domestic.database.NTDomesticPaletteProvider;
import com.sysazo.components.map3.options.access.loader.online.palette.domestic.internal.NTDomesticPaletteUriBuilder;

import net.syvelix.BaseZipRequest;

import geo.ZipUtil;

import maprequest.LoaderOptions;
import maprequest.RequestCallbacks;
import maprequest.RequestPriority;

import sharedinstance.HeaderSupplier;
import sharedinstance.UserQuery;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * ハイブリッドパレットローダークラス.
 **/
public class NTHybridDomesticPaletteLoader extends NTAbstractOnlineLoader implements INTPaletteLoader, INTLoaderEvent {

    private static final RequestPriority MAIN_PRIORITY = RequestPriority.FORCE;

    /**
     * Queue cap given to the request helper.
     */
    private static final int MAX_MAIN_REQUEST_SIZE = 20;

    /**
     * Name used for the fallback offline key when storage has nothing under the requested name.
     */
    private static final String OFFLINE_PALETTE_NAME = "";

    /**
     * Returned by every getMetaCacheData call, because no meta request is ever made.
     */
    private static final NTPaletteMetaInfoGroup DEFAULT_META = NTPaletteMetaInfoGroup.createFromMetaInfo(NTDomesticPaletteMetaInfo.createDomesticMetaInfo());

    private static final NTMapRegion JP_REGION = NTMapRegion.createDefaultRegion();

    /**
     * Single thread, so fetchMainData bodies never overlap.
     */
    private final ExecutorService mMainExecutor;

    private NTOnChangeLoaderStatusListener mLoaderListener;

    private final NTDomesticPaletteProvider mDatabaseProvider;

    private final NTDomesticPaletteUriBuilder mMainUriBuilder;

    private final NTAbstractOfflineDomesticPaletteLoader mOfflineLoader;

    private final NTLoaderRequestHelper<NTDomesticPaletteMainRequestParam, NTPaletteMainInfo> mMainRequestHelper;

    /**
     * Set only by a network success that found a palette, and cleared by
     * resetPaletteOnMemoryCache; its presence is all that isLatestSerial reports.
     */
    private NTPaletteMetaInfoGroup mLatestMetaGroup;

    /**
     * The last palette handed out by getMainCacheData, compared by reference so the same palette
     * is not returned twice.
     */
    private NTPaletteMainInfo mCurrentPaletteInfo;

    private final NTHybridDomesticPaletteResource mPaletteResource;

    /**
     * Volatile so the check in fetchMainDataAsync sees the reset done in the worker's finally
     * block.
     */
    private volatile boolean mIsMainBusy;

    /**
     * コンストラクタ.
     */
    public NTHybridDomesticPaletteLoader(final Context context, final String baseUrl, final NTAbstractOfflineDomesticPaletteLoader offlineLoader, final LoaderOptions options, final HeaderSupplier headerSupplier, final UserQuery userQuery) {
        super(context, options, headerSupplier, userQuery);

        mOfflineLoader = offlineLoader;

        mMainRequestHelper = new NTLoaderRequestHelper<>();
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);
        mDatabaseProvider = new NTDomesticPaletteProvider(context);
        mMainExecutor = Executors.newSingleThreadExecutor();

        mIsMainBusy = false;

        mPaletteResource = new NTHybridDomesticPaletteResource();

        mMainUriBuilder = new NTDomesticPaletteUriBuilder(baseUrl, userQuery);
    }

    @Override
    public boolean addMainRequestQueue(final NTPaletteMainRequestParam param) {
        // The serial comes from whichever palette is preferred at queue time.
        NTDomesticPaletteMainRequestParam requestParam = convertFromMainParam(param);
        return mMainRequestHelper.addRequestQueue(requestParam);
    }

    @Override
    public boolean addMetaRequestQueue(final NTPaletteMetaRequestParam param) {
        // Meta requests are accepted but never queued.
        return true;
    }

    @Override
    public void clearCache() {
        mOfflineLoader.clearCache();

        // Removes stored downloads, so later fetches cannot reuse database data.
        mDatabaseProvider.deleteAllMainData();
    }

    @Override
    public NTPaletteMainRequestResult getMainCacheData(final NTPaletteMainRequestParam param) {
        // The param's key plays no part in the choice; the single preferred palette is returned.
        NTPaletteMainInfo paletteInfo = mPaletteResource.getPriorityPalette();
        // Null when nothing is loaded or when the preferred palette was already returned, so each
        // distinct palette is delivered once until resetPaletteOnMemoryCache clears the remembered
        // one.
        if (paletteInfo == null || paletteInfo == mCurrentPaletteInfo) {
            return null;
        }

        mCurrentPaletteInfo = paletteInfo;
        return new NTPaletteMainRequestResult(param, paletteInfo);
    }

    @Override
    public NTPaletteMetaRequestResult getMetaCacheData(final NTPaletteMetaRequestParam param) {
        return new NTPaletteMetaRequestResult(param, DEFAULT_META);
    }

    @Override
    public boolean isLatestSerial(final NTPaletteMetaInfoGroup metaInfoGroup) {
        // The argument is not consulted.
        return mLatestMetaGroup != null;
    }

    @Override
    public void onDestroy() {
        mOfflineLoader.onDestroy();
        destroyRequest();
        // After shutdown, fetchMainDataAsync returns early, so later onPostUpdate calls start
        // nothing.
        mMainExecutor.shutdown();
        mDatabaseProvider.destroy();
        mIsMainBusy = false;
    }

    @Override
    public void onPause() {
        mOfflineLoader.onPause();
        cancelRequest();
    }

    @Override
    public void onPostUpdate(final String[] featureArray) {
        // Cached results from the previous cycle are dropped before deciding whether to fetch.
        mMainRequestHelper.clearCache();

        // No fetch is started when nothing was queued since onPreUpdate.
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }

        fetchMainDataAsync();
    }

    @Override
    public void onPreUpdate() {
        mOfflineLoader.onPreUpdate();
        // Starts a new cycle by discarding queued keys, so addMainRequestQueue calls belong
        // between onPreUpdate and onPostUpdate.
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void resetPaletteOnMemoryCache() {
        // Stops in-flight requests, then forgets every loaded palette and the last returned one.
        // The next getMainCacheData can then hand out a freshly loaded palette even if it is the
        // same object.
        super.cancelRequest();
        mOfflineLoader.resetPaletteOnMemoryCache();
        mPaletteResource.reset();
        mCurrentPaletteInfo = null;
        mLatestMetaGroup = null;
    }

    @Override
    public void setOnChangeLoaderStatusListener(final NTOnChangeLoaderStatusListener loaderListener) {
        mLoaderListener = loaderListener;
    }

    /**
     * リクエストのKeyと優先パレットのSerialから国内パレット用のパラメータを作成して返します.
     */
    private NTDomesticPaletteMainRequestParam convertFromMainParam(final NTPaletteMainRequestParam param) {
        String mainSerial = mPaletteResource.getPriorityPaletteSerial();
        // With no palette loaded yet, an empty serial is sent.
        String serial = mainSerial != null ? mainSerial : "";
        return new NTDomesticPaletteMainRequestParam(param.getKey(), serial);
    }


    /**
     * メインのネットワークデータリクエストインスタンスを生成して返します.
     */
    private NTByteRequest createMainRequest(final NTDomesticPaletteMainRequestParam param) {
        // The URL uses the preferred serial at build time, not the serial stored in param.
        String url = makeMainRequestUrl(param);
        BaseZipRequest.SuccessListener successListener = new BaseZipRequest.SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] data) {
                NTRequestResult result = onSuccessMainRequest(param, data);
                onMainRequestFinished(param, result);
            }
        };

        BaseZipRequest.ErrorListener errorListener = new BaseZipRequest.ErrorListener() {
            @Override
            public void onError(VolleyError volleyError) {
                // Offline data for this key is loaded before the request is marked finished, so
                // the listener's update can already see it.
                loadOfflineMainData(Collections.singletonList(param));
                final NTRequestResult result = onRequestError(volleyError);
                onMainRequestFinished(param, result);
            }
        };

        RequestCallbacks.CancelListener cancelListener = new RequestCallbacks.CancelListener() {
            @Override
            public void onCancel() {
                final NTRequestResult result = onRequestCancel();
                onMainRequestFinished(param, result);
            }
        };

        NTByteRequest request = new NTByteRequest(url, mWebHeaderListener, successListener, errorListener, cancelListener);
        // Palette downloads are sent at FORCE priority.
        request.setMapRequestPriority(MAIN_PRIORITY);

        return request;
    }

    /**
     * メインのネットワークリクエスト用インスタンスリストを生成して返します.
     */
    private List<NTByteRequest> createMainRequestList(final List<NTDomesticPaletteMainRequestParam> paramList) {
        final List<NTByteRequest> requestList = new ArrayList<>();
        for (final NTDomesticPaletteMainRequestParam param : paramList) {
            final NTByteRequest mainRequest = createMainRequest(param);
            requestList.add(mainRequest);
        }
        return requestList;
    }

    /**
     * リクエストをキューから取り出して送信します.
     */
    private void fetchMainData() {
        // Takes the keys the helper reports as still to be requested.
        List<NTDomesticPaletteMainRequestParam> paramList = mMainRequestHelper.createRequireRequestList();
        if (paramList.isEmpty()) {
            return;
        }

        // Keys satisfied from the database are dropped; the rest go to the network.
        final List<NTDomesticPaletteMainRequestParam> requestList = loadMainRequest(paramList);

        if (requestList.isEmpty()) {
            return;
        }

        postMainRequest(requestList);
    }

    private void fetchMainDataAsync() {
        // Calls made while a fetch runs, or after onDestroy, are dropped, not queued.
        if (mIsMainBusy || mMainExecutor.isShutdown()) {
            return;
        }

        mIsMainBusy = true;
        mMainExecutor.execute(new Runnable() {
            @Override
            public void run() {
                try {
                    fetchMainData();
                } finally {
                    mIsMainBusy = false;
                }
            }
        });
    }

    /**
     * データベースにキャッシュがあればそれを最新として保持します.
     */
    private List<NTDomesticPaletteMainRequestParam> loadMainRequest(final List<NTDomesticPaletteMainRequestParam> paramList) {
        final List<NTDomesticPaletteMainRequestParam> requestList = new ArrayList<>();
        for (final NTDomesticPaletteMainRequestParam param : paramList) {
            NTPaletteMainInfo info;
            // A database palette that is already loaded is reused for every key, and the key is
            // still passed on for a network request.
            if (mPaletteResource.localPalette != null){
                info = mPaletteResource.localPalette;
                requestList.add(param);
            } else {
                // A miss leaves localPalette null, so the next key queries the database again.
                byte[] mainData = mDatabaseProvider.findMainData(param.getKey());
                info = NTPaletteMainInfo.create(mainData, Boolean.TRUE);
                mPaletteResource.localPalette = info;
            }

            // Found data is cached and announced at once; a key without data goes to the network.
            if (info != null) {
                mMainRequestHelper.addCache(param, info);
                onUpdate();
            } else {
                requestList.add(param);
            }
        }
        return requestList;
    }

    /**
     * オフライン用のデータを読み込みます.
     */
    private void loadOfflineMainData(final List<NTDomesticPaletteMainRequestParam> paramList) {
        // The offline loader decides which keys it can serve, and keys it leaves out get nothing
        // here.
        Set<Map.Entry<NTPaletteKey, NTDomesticPaletteMainRequestParam>> entrySet = mOfflineLoader.createRequestableMainParamMap(paramList).entrySet();
        for (Map.Entry<NTPaletteKey, NTDomesticPaletteMainRequestParam> entry : entrySet) {
            final NTPaletteKey key = entry.getKey();
            final NTDomesticPaletteMainRequestParam param = entry.getValue();

            NTPaletteMainInfo info;
            // The first offline palette found is reused for all later keys.
            if (mPaletteResource.offlinePalette != null) {
                info = mPaletteResource.offlinePalette;
            } else {
                info = mOfflineLoader.loadStorage(key, param);

                if (info == null) {
                    // Retries with the same density, language and worldwide flag but the fallback
                    // name.
                    NTPaletteKey defaultKey = new NTPaletteKey(key.getDensity(), key.getLang(), OFFLINE_PALETTE_NAME, key.isWorldwideEnable());
                    NTDomesticPaletteMainRequestParam defaultKeyParam = new NTDomesticPaletteMainRequestParam(defaultKey, param.getSerial());
                    info = mOfflineLoader.loadStorage(defaultKey, defaultKeyParam);
                }

                // Stored even when null, which makes the next entry try storage again.
                mPaletteResource.offlinePalette = info;
            }


            if (info != null) {
                mMainRequestHelper.addCache(param, info);
                onUpdate();
            }
        }
    }

    private String makeMainRequestUrl(final NTDomesticPaletteMainRequestParam param) {
        // The builder is shared, so its query is cleared before every URL.
        mMainUriBuilder.clearQuery();

        String serial = mPaletteResource.getPriorityPaletteSerial();
        mMainUriBuilder.appendQuerySerialParam(serial);

        String name = param.getKey().getName();
        // For this literal name, no name parameter is sent.
        if (!name.equals("e3_default")) {
            mMainUriBuilder.appendQueryNameParam(name);
        }
        mMainUriBuilder.appendQueryDensityParam(param.getKey().getDensity());
        mMainUriBuilder.appendQueryLanguageParam(param.getKey().getLang());

        return mMainUriBuilder.makeURL();
    }

    /**
     * メインリクエストが終了した時の処理です.
     */
    private void onMainRequestFinished(final NTDomesticPaletteMainRequestParam param, final NTRequestResult result) {
        // The key is freed in the helper, the base class is told the request ended, and then the
        // listener is notified.
        mMainRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        onUpdate();
    }

    /**
     * リクエスト成功時の処理です.
     */
    private NTRequestResult onSuccessMainRequest(final NTDomesticPaletteMainRequestParam param, final byte[] data) {

        // Counts zip entries to classify the response, with a null listing counted as -1.
        List entryNames = ZipUtil.listEntryNames(data);
        int entryCount = entryNames == null ? -1 : entryNames.size();

        // A response with no entries, or with unreadable data, is a FAILURE.
        if (entryCount <= 0) {
            return NTRequestResult.FAILURE;
        } else if (entryCount <= 1) {
            // With exactly one entry, the body is not parsed and the palette already stored in the
            // database becomes the online palette. If nothing is stored, SUCCESS is returned with
            // no change.
            final byte[] existMainData = mDatabaseProvider.findMainData(param.getKey());
            if (existMainData != null) {
                NTPaletteMainInfo info = NTPaletteMainInfo.create(existMainData);
                mMainRequestHelper.addCache(param, info);

                mPaletteResource.onlinePalette = info;
                NTDomesticPaletteMetaInfo metaInfo = NTDomesticPaletteMetaInfo.createDomesticMetaInfo(info.getSerial(), param.getKey().getName());
                mLatestMetaGroup = new NTPaletteMetaInfoGroup(Collections.singletonList(metaInfo));
            }
        } else {
            // With two or more entries, the body is parsed, stored, cached, and becomes the
            // preferred palette, with its serial recorded as the latest meta.
            final NTPaletteMainInfo paletteMainInfo = NTPaletteMainInfo.create(data);
            // Unparseable data is neither stored nor cached.
            if (paletteMainInfo == null) {
                return NTRequestResult.FAILURE;
            }

            mDatabaseProvider.insertMainData(param.getKey(), data);
            mMainRequestHelper.addCache(param, paletteMainInfo);

            mPaletteResource.onlinePalette = paletteMainInfo;
            NTDomesticPaletteMetaInfo metaInfo = NTDomesticPaletteMetaInfo.createDomesticMetaInfo(paletteMainInfo.getSerial(), param.getKey().getName());
            mLatestMetaGroup = new NTPaletteMetaInfoGroup(Collections.singletonList(metaInfo));
        }

        return NTRequestResult.SUCCESS;
    }

    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /**
     * リクエストを送信します.通信できない場合、オフライン用のデータを読み込む.
     */
    private void postMainRequest(final List<NTDomesticPaletteMainRequestParam> paramList) {
        // Without network access, offline data is loaded for these keys instead.
        if (!checkRequestable()) {
            loadOfflineMainData(paramList);
            return;
        }

        // Once an online palette exists, no further network requests are sent.
        if (mPaletteResource.onlinePalette != null) {
            return;
        }

        final List<NTByteRequest> requestList = createMainRequestList(paramList);
        // Keys are marked in flight before submission, so onMainRequestFinished always finds a
        // registered key to remove.
        mMainRequestHelper.addAllRequestingList(paramList);
        addRequestList(requestList);
    }

    /**
     * Holds one palette per source. The order online, then local database, then offline decides
     * what getMainCacheData and the serial queries see.
     */
    public static class NTHybridDomesticPaletteResource {
        private NTPaletteMainInfo localPalette;

        private NTPaletteMainInfo onlinePalette;

        private NTPaletteMainInfo offlinePalette;

        private NTHybridDomesticPaletteResource() {
        }

        public NTPaletteMainInfo getPriorityPalette() {
            if (onlinePalette != null) {
                return onlinePalette;
            } else if (localPalette != null) {
                return localPalette;
            } else {
                return offlinePalette;
            }
        }

        /**
         * Follows the same order as getPriorityPalette and returns null when no source has a
         * palette.
         */
        public String getPriorityPaletteSerial() {
            if (onlinePalette != null) {
                return onlinePalette.getSerial();
            } else if (localPalette != null) {
                return localPalette.getSerial();
            } else if (offlinePalette != null) {
                return offlinePalette.getSerial();
            } else {
                return null;
            }
        }

        /**
         * The loader clears mCurrentPaletteInfo together with this reset.
         */
        public void reset() {
            onlinePalette = null;
            localPalette = null;
            offlinePalette = null;
        }
    }
}
