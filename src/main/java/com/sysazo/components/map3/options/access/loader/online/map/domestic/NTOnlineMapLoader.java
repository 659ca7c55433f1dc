package com.sysazo.components.map3.options.access.loader.online.map.domestic;

import android.content.Context;

import com.android.volley.VolleyError;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.common.NTOnChangeLoaderStatusListener;
import com.sysazo.components.map3.options.access.loader.common.helper.NTLoaderRequestHelper;
import com.sysazo.components.map3.options.access.loader.common.value.map.NTMapRequestKey;
import com.sysazo.components.map3.options.access.loader.online.NTAbstractOnlineLoader;
import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;
import com.sysazo.components.map3.options.access.loader.online.map.domestic.internal.NTDomesticMapUriBuilder;
import com.sysazo.components.map3.options.access.loader.online.map.domestic.internal.NTDomesticSingleMapUriBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import maprequest.LoaderOptions;
import maprequest.RequestCallbacks.CancelListener;
import maprequest.RequestPriority;
import net.syvelix.BaseZipRequest.ErrorListener;
import net.syvelix.BaseZipRequest.SuccessListener;
import sharedinstance.HeaderSupplier;
import sharedinstance.UserQuery;

/**
 * Online loader of the domestic map's meshes: the meta request gives the serial of the map data and
 * its copyrights, {"serial":..., "copyright":[...]}; each mesh then comes alone from
 * map/serial/first six digits/mesh (NTDomesticSingleMapUriBuilder). The meshes of each frame are
 * asked after its update, and the map tile manager reads the data that came.
 */
public class NTOnlineMapLoader extends NTAbstractOnlineLoader implements INTMapLoader, INTLoaderEvent {

    /**
     * Passed to the request helper as its maximum queue size.
     */
    private static final int MAX_MAIN_REQUEST_SIZE = 20;

    private final NTDomesticMapUriBuilder mMetaUriBuilder;
    private final NTDomesticSingleMapUriBuilder mMainUriBuilder;
    /**
     * Keyed by mesh name; the value is the response body, kept exactly as it came.
     */
    private final NTLoaderRequestHelper<String, byte[]> mMainRequestHelper = new NTLoaderRequestHelper<>();
    private final ExecutorService mExecutor = Executors.newSingleThreadExecutor();
    /**
     * Volatile because it is set on the caller's thread and cleared on the executor thread; while
     * it is set, fetchAsync calls are dropped.
     */
    private volatile boolean mIsBusy;
    /**
     * Guarded by this object's lock. It is true from sending the meta request until any outcome of
     * it, so fetchAsync sends no second meta request while one is out.
     */
    private boolean mIsMetaRequesting;
    /**
     * Null until a meta response carries a serial; it is never reset afterwards, not even by
     * clearCache.
     */
    private String mSerial;
    /**
     * Starts empty and is only ever replaced by a built set, so getCopyright returns an empty set,
     * never null, before the meta arrives.
     */
    private Set<String> mCopyright = Collections.emptySet();
    private NTOnChangeLoaderStatusListener mLoaderListener;

    public NTOnlineMapLoader(Context context, String metaUrl, String mainUrl, LoaderOptions loaderOptions,
                             HeaderSupplier webHeaderListener, UserQuery userQuery) {
        super(context, loaderOptions, webHeaderListener, userQuery);
        mMetaUriBuilder = new NTDomesticMapUriBuilder(metaUrl, userQuery);
        mMainUriBuilder = new NTDomesticSingleMapUriBuilder(mainUrl, userQuery);
        mMainRequestHelper.setMaxQueueSize(MAX_MAIN_REQUEST_SIZE);
    }

    private NTStringRequest createMetaRequest() {
        // The meta builder is reused, so its query is cleared before the URL is made.
        mMetaUriBuilder.clearQuery();
        SuccessListener<String> successListener = new SuccessListener<String>() {
            @Override
            public void onSuccess(String response) {
                NTRequestResult result = NTRequestResult.FAILURE;
                try {
                    JSONObject meta = new JSONObject(response);
                    Set<String> copyright = new HashSet<>();
                    JSONArray array = meta.optJSONArray("copyright");
                    for (int i = 0; array != null && i < array.length(); i++) {
                        copyright.add(array.getString(i));
                    }
                    // optString with a null fallback yields null when the key is absent, which
                    // leaves the result at FAILURE.
                    String serial = meta.optString("serial", null);
                    if (serial != null) {
                        synchronized (NTOnlineMapLoader.this) {
                            mSerial = serial;
                            mCopyright = copyright;
                        }
                        result = NTRequestResult.SUCCESS;
                    }
                } catch (JSONException e) {
                    // A body that is no meta object leaves the serial unknown, and the meta is asked again.
                }
                // Reached whatever the body held, so the meta flag is released after a parse
                // failure too.
                onMetaRequestFinished(result);
            }
        };
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                onMetaRequestFinished(onRequestError(error));
            }
        };
        CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                onMetaRequestFinished(onRequestCancel());
            }
        };
        NTStringRequest request = new NTStringRequest(mMetaUriBuilder.makeURL(), mWebHeaderListener, successListener, errorListener, cancelListener);
        // Meta goes out at high priority and mesh requests at low; no mesh is asked until the
        // serial is known.
        request.setMapRequestPriority(RequestPriority.HIGH);
        return request;
    }

    private NTByteRequest createMainRequest(String serial, final String meshName) {
        SuccessListener<byte[]> successListener = new SuccessListener<byte[]>() {
            @Override
            public void onSuccess(byte[] response) {
                // Any body that arrives is cached as the mesh data without checks, and the result
                // is always SUCCESS.
                mMainRequestHelper.addCache(meshName, response);
                onMainRequestFinished(meshName, NTRequestResult.SUCCESS);
            }
        };
        ErrorListener errorListener = new ErrorListener() {
            @Override
            public void onError(VolleyError error) {
                onMainRequestFinished(meshName, onRequestError(error));
            }
        };
        CancelListener cancelListener = new CancelListener() {
            @Override
            public void onCancel() {
                onMainRequestFinished(meshName, onRequestCancel());
            }
        };
        NTByteRequest request = new NTByteRequest(mMainUriBuilder.makeURL(serial, meshName), mWebHeaderListener,
                successListener, errorListener, cancelListener);
        request.setMapRequestPriority(RequestPriority.LOW);
        return request;
    }

    private void onMetaRequestFinished(NTRequestResult result) {
        // Cleared on every outcome, so a later fetchAsync can send the meta again while the serial
        // is still null. No mesh is asked here; the next fetchAsync finds the serial set.
        synchronized (this) {
            mIsMetaRequesting = false;
        }
        onEndMapRequest(result);
        onUpdate();
    }

    private void onMainRequestFinished(String meshName, NTRequestResult result) {
        // Only this mesh leaves the requesting list; the other meshes of the round finish on their
        // own.
        mMainRequestHelper.removeRequestingList(meshName);
        onEndMapRequest(result);
        onUpdate();
    }

    private void onUpdate() {
        if (mLoaderListener != null) {
            mLoaderListener.onChangeStatus();
        }
    }

    /** The meta comes first: the meshes are asked once the serial of the data is known. */
    private void fetchAsync() {
        if (mIsBusy || mExecutor.isShutdown()) {
            return;
        }
        mIsBusy = true;
        mExecutor.execute(new Runnable() {
            @Override
            public void run() {
                if (checkRequestable()) {
                    String serial;
                    // The serial is read and the meta flag tested and set in one locked step, so
                    // this check can't interleave with the meta callbacks.
                    synchronized (NTOnlineMapLoader.this) {
                        serial = mSerial;
                        if (serial == null && !mIsMetaRequesting) {
                            mIsMetaRequesting = true;
                            addRequest(createMetaRequest());
                        }
                    }
                    // With the serial still null, this round asks for no mesh. Queue {A, B} with
                    // no serial gives one meta request and nothing else; the same queue with
                    // serial s gives one request for A and one for B, both carrying s.
                    if (serial != null) {
                        for (String meshName : mMainRequestHelper.createRequireRequestList()) {
                            // Each mesh is marked requesting just before its own request is added.
                            mMainRequestHelper.addAllRequestingList(Collections.singletonList(meshName));
                            addRequest(createMainRequest(serial, meshName));
                        }
                    }
                }
                // Cleared on every path, so the next onPostUpdate can schedule again.
                mIsBusy = false;
            }
        });
    }

    @Override
    public void clearCache() {
        mMainRequestHelper.clearCache();
    }

    /** The domestic map has the same data whether the worldwide map is on or not. */
    @Override
    public byte[] getMeshData(String meshName, NTMapRequestKey key) {
        // A miss only queues the mesh, and the request goes out from a later onPostUpdate. Until
        // the data arrives, null is returned.
        byte[] data = mMainRequestHelper.getCacheData(meshName);
        if (data == null) {
            mMainRequestHelper.addRequestQueue(meshName);
        }
        return data;
    }

    @Override
    public synchronized Set<String> getCopyright(int zoom, NTGeoLocation location) {
        return mCopyright;
    }

    @Override
    public void onPreUpdate() {
        mMainRequestHelper.clearRequestQueue();
    }

    /** The frame's meshes are asked, most wanted first, and the cache keeps at least as many. */
    @Override
    public void onPostUpdate(String[] meshNames) {
        // The cache is trimmed with this frame's meshes before they are queued.
        mMainRequestHelper.reductionCache(meshNames);
        for (String meshName : meshNames) {
            mMainRequestHelper.addRequestQueue(meshName);
        }
        // With nothing queued, no task is scheduled.
        if (mMainRequestHelper.getRequestQueueCount() == 0) {
            return;
        }
        fetchAsync();
    }

    @Override
    public void onPause() {
        // Cancelling is left to the base loader; the serial, cache and executor stay for later
        // rounds.
        cancelRequest();
    }

    @Override
    public void onDestroy() {
        destroyRequest();
        // After shutdown, fetchAsync returns at its isShutdown check.
        mExecutor.shutdown();
        mIsBusy = false;
    }

    @Override
    public void setOnChangeLoaderStatusListener(NTOnChangeLoaderStatusListener listener) {
        mLoaderListener = listener;
    }
}
