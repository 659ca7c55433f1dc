/*
 * Fetches addition-tile images over the network and serves them from an in-memory cache. Callers
 * queue tiles through addMainRequestQueue, which refuses tiles outside the server's zoom range.
 * onPostUpdate trims the cache to the given ids and, if anything is queued, starts a fetch on a
 * single worker thread. That fetch builds one low-priority byte request per queued tile and hands
 * the requests to the base loader. Each request's success, error or cancel ends in
 * onMainRequestFinished, which updates the requesting list and tells the status listener; decoded
 * images are cached and handed out as copies.
 */
package com.sysazo.components.map3.options.access.loader.online.additiontile;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.sysazo.components.map3.options.access.loader.INTAdditionTileLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileMainInfo;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.NTAdditionTileMetaInfo;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMainRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMainRequestResult;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMetaRequestParam;
import com.sysazo.components.map3.options.access.loader.common.value.additiontile.request.NTAdditionTileMetaRequestResult;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.color.MapTile;
import maprequest.LoaderOptions;
import maprequest.RequestCallbacks.CancelListener;
import maprequest.RequestPriority;
import net.syvelix.BaseZipRequest.ErrorListener;
import net.syvelix.BaseZipRequest.SuccessListener;

/**
 * Online loader of the addition tiles of one tile server: the meta (serial and copyright) is the
 * server info's own, and each tile's image comes from the server info's URL of the tile, sent with
 * the server info's headers.
 */
public class NTOnlineAdditionTileLoader extends NTAbstractOnlineLoader implements INTAdditionTileLoader, INTLoaderEvent {

    private static final RequestPriority MAIN_PRIORITY = RequestPriority.LOW;

    private final NTAdditionTileServerInfoListener mServerInfo;
    private final NTLoaderRequestHelper<NTAdditionTileMainRequestParam, NTAdditionTileMainInfo> mMainRequestHelper = new NTLoaderRequestHelper<>();
    /**
     * A single worker thread, so fetch runs execute one after another; mIsBusy keeps a new run
     * from being queued while one is pending.
     */
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Volatile because it is set on the calling thread and cleared on the worker thread; onDestroy
     * also clears it.
     */
    private volatile boolean mIsBusy;
    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineAdditionTileLoader(Context context, NTAdditionTileServerInfoListener serverInfo, LoaderOptions loaderOptions) {
        super(context, loaderOptions, serverInfo);
        mServerInfo = serverInfo;
    }

    private NTByteRequest createMainRequest(final NTAdditionTileMainRequestParam param) {
        SuccessListener<byte[]> successListener = new SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                // decodeByteArray returns null for bytes that are not a decodable image. Such a
                // tile is not cached and counts as a failure. response is never null here, because
                // NTByteRequest turns a null body into an error.
                Bitmap image = BitmapFactory.decodeByteArray(response, 0, response.length);
                if (image != null) {
                    mMainRequestHelper.addCache(param, new NTAdditionTileMainInfo(image));
                }
                onMainRequestFinished(param, image == null ? NTRequestResult.FAILURE : NTRequestResult.SUCCESS);
            }
        };
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                // The error and cancel outcomes are mapped to a result by the base loader. All
                // three outcomes pass through onMainRequestFinished.
                onMainRequestFinished(param, onRequestError(error));
            }
        };
        CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                onMainRequestFinished(param, onRequestCancel());
            }
        };
        NTByteRequest request = new NTByteRequest(mServerInfo.getRequestUrl(param.getTile()), mWebHeaderListener,
                successListener, errorListener, cancelListener);
        request.setMapRequestPriority(MAIN_PRIORITY);
        return request;
    }

    private void onMainRequestFinished(NTAdditionTileMainRequestParam param, NTRequestResult result) {
        // The param leaves the requesting list first, then the end is counted, and only then is
        // the listener told.
        mMainRequestHelper.removeRequestingList(param);
        onEndMapRequest(result);
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    private void fetchMainDataAsync() {
        // The shutdown check keeps execute from throwing RejectedExecutionException, so no run
        // starts after onDestroy.
        if (mIsBusy || mExecutor.isShutdown()) {
            return;
        }
        mIsBusy = true;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<NTAdditionTileMainRequestParam> params = mMainRequestHelper.createRequireRequestList();
                // If nothing is queued or the base loader says requests can't be sent now, the run
                // only clears mIsBusy and leaves the queue as it is.
                if (!params.isEmpty() && checkRequestable()) {
                    List<NTByteRequest> requests = new ArrayList<>();
                    for (NTAdditionTileMainRequestParam param : params) {
                        requests.add(createMainRequest(param));
                    }
                    // Params are marked as requesting before their requests are handed over, so a
                    // callback's removal cannot come before the add.
                    mMainRequestHelper.addAllRequestingList(params);
                    addRequestList(requests);
                }
                // Cleared last, so calls to fetchMainDataAsync made while the run is still working
                // return early.
                mIsBusy = false;
            }
        });
    }

    @Override
    public void clearCache() {
        mMainRequestHelper.clearCache();
    }

    @Override
    public boolean isLatestMeta(String serial) {
        // TextUtils.equals is null-safe: a null serial matches only when the server info's serial
        // is also null.
        return TextUtils.equals(mServerInfo.getSerial(), serial);
    }

    /** The meta needs no request: it is the server info's serial and copyright. */
    @Override
    public NTAdditionTileMetaRequestResult getMetaCacheData(NTAdditionTileMetaRequestParam param) {
        return new NTAdditionTileMetaRequestResult(param, new NTAdditionTileMetaInfo(mServerInfo.getSerial(), mServerInfo.getCopyright()));
    }

    @Override
    public boolean addMetaRequestQueue(NTAdditionTileMetaRequestParam param) {
        // Meta is never queued, because getMetaCacheData always answers directly.
        return false;
    }

    /** A copy of the cached image: the caller recycles the image it is given once it has made its texture. */
    @Override
    public NTAdditionTileMainRequestResult getMainCacheData(NTAdditionTileMainRequestParam param) {
        NTAdditionTileMainInfo mainInfo = mMainRequestHelper.getCacheData(param);
        if (mainInfo == null) {
            return null;
        }
        Bitmap image = mainInfo.getTileImage();
        // copy(..., false) makes an immutable copy with the same config; the cached bitmap itself
        // never leaves the loader.
        return new NTAdditionTileMainRequestResult(param, new NTAdditionTileMainInfo(image.copy(image.getConfig(), false)));
    }

    /** Tiles outside the server's zoom levels are not asked for. */
    @Override
    public boolean addMainRequestQueue(NTAdditionTileMainRequestParam param) {
        MapTile tile = param.getTile();
        // Both bounds are inclusive. With levels 5 to 18, zoom 4 and zoom 19 are refused, and zoom
        // 18 is queued.
        if (tile.zoom < mServerInfo.getMinZoomLevel() || tile.zoom > mServerInfo.getMaxZoomLevel()) {
            return false;
        }
        return mMainRequestHelper.addRequestQueue(param);
    }

    /** The loader holds the tiles of its own key only, so all of them go. */
    @Override
    public void clearMainDataCache(String key) {
        mMainRequestHelper.clearCache();
    }

    @Override
    public void onPreUpdate() {
        // Each update cycle starts from an empty queue, so a fetch covers only what was queued
        // after this call.
        mMainRequestHelper.clearRequestQueue();
    }

    @Override
    public void onPostUpdate(String[] addedObjectIds) {
        // The cache is trimmed before any fetch. With an empty queue, no run is started.
        mMainRequestHelper.reductionCache(addedObjectIds);
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchMainDataAsync();
    }

    @Override
    public void onPause() {
        // Cancels requests through the base loader; the cache and the queue are kept.
        cancelRequest();
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // shutdown still lets a run that is already queued finish, but from here on
        // fetchMainDataAsync returns early.
        mExecutor.shutdown();
        mIsBusy = false;
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }
}
