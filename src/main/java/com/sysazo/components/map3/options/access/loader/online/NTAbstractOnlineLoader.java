/*
 * Base for loaders that tag requests with themselves, hand them to a LoaderOptions handler and
 * later cancel them by that tag. Each request outcome goes to onEndMapRequest, often after
 * onRequestError turns a Volley error into a result. That call updates a failure backoff in which
 * mLastFailureTime and mRequestInterval together define a window where checkRequestable returns
 * false. Generic failures grow the window quadratically with random jitter, lost connections and
 * timeouts set fixed windows, and a success outside the window resets it. After the update, the
 * optional result listener hears success or failure.
 */
package com.sysazo.components.map3.options.access.loader.online;

import android.content.Context;

import com.android.volley.NetworkError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;

import com.android.volley.RequestQueue;

import sharedinstance.HeaderSupplier;
import sharedinstance.UserQuery;

import java.util.Iterator;
import java.util.List;

import com.sysazo.components.map3.options.access.loader.online.common.NTByteRequest;
import com.sysazo.components.map3.options.access.loader.online.common.NTStringRequest;

import maprequest.BaseRequest;
import maprequest.LoaderOptions;

abstract public class NTAbstractOnlineLoader {

    /**
     * Backoff bounds in milliseconds: no-connection windows are 2 s, timeout windows 10 s, and
     * growing failure windows stop at 4 minutes.
     */
    private static final long FAILURE_INTERVAL_MIN = 2000;
    private static final long FAILURE_INTERVAL_MAX = 240000;
    private static final long TIMEOUT_INTERVAL = 10000;
    /**
     * A last-failure time of 0 means no failure is recorded, which checkRequestable treats as
     * always requestable.
     */
    private static final long DEFAULT_FAILURE_TIME = 0;
    private static final long DEFAULT_INTERVAL = 0;

    /**
     * Returns true before any failure, otherwise only once mRequestInterval ms have passed since
     * the last failure; for example, a failure at t=1000 with a 2000 ms window allows requests
     * again from t=3000.
     */
    public synchronized boolean checkRequestable() {
        if (mLastFailureTime == DEFAULT_FAILURE_TIME) {
            return true;
        }
        return mRequestInterval <= System.currentTimeMillis() - mLastFailureTime;
    }

    /**
     * Locks the handler so its pending list is not changed while iterating. It drops pending
     * requests tagged with this loader, cancels those already in the Volley queue with the same
     * tag, then sets the handler's request count to zero.
     */
    public void cancelRequest() {
        final LoaderOptions requestHandler = mRequestHandler;
        synchronized (requestHandler) {
            // 保留中のリクエストからこのローダーのものを取り除く
            Iterator<BaseRequest> iterator = requestHandler.pendingRequests.iterator();
            while (iterator.hasNext()) {
                BaseRequest request = iterator.next();
                if (request.getTag().equals(this)) {
                    requestHandler.cancel(request);
                    iterator.remove();
                }
            }
            ((RequestQueue) requestHandler.queueHolder.queue).cancelAll(this);
            requestHandler.requestCount = 0;
        }
    }

    private final LoaderOptions mRequestHandler;
    /**
     * Backoff state in ms: the window length and the wall-clock time the window started from.
     */
    private long mRequestInterval;
    private long mLastFailureTime;
    private int mFailureCount;

    protected final Context mContext;
    protected final HeaderSupplier mWebHeaderListener;
    protected final UserQuery mWebQueryListener;

    public NTAbstractOnlineLoader(Context context, LoaderOptions requestHandler, HeaderSupplier mapWebHeader) {
        this(context, requestHandler, mapWebHeader, null);
    }

    public NTAbstractOnlineLoader(Context context, LoaderOptions requestHandler, HeaderSupplier mapWebHeader, UserQuery mapWebQuery) {
        mContext = context;
        mRequestHandler = requestHandler;
        mWebHeaderListener = mapWebHeader;
        mWebQueryListener = mapWebQuery;
        // Starts with no failure recorded, so the first checkRequestable call passes.
        resetFailureCounters();
    }

    public void setOnMapRequestResultListener(NTOnMapRequestResultListener listener) {
        mOnRequestResultListener = listener;
    }

    public void clearOnMapRequestResultListener() {
        mOnRequestResultListener = null;
    }

    public void destroyRequest() {
        ((RequestQueue) mRequestHandler.queueHolder.queue).stop();
    }

    private NTOnMapRequestResultListener mOnRequestResultListener;

    public static int getHttpStatusCode(VolleyError error) {
        if (error == null || error.networkResponse == null) {
            return 0;
        }
        return error.networkResponse.statusCode;
    }

    /**
     * Synchronized so backoff updates from concurrent results do not interleave. CANCEL returns
     * before any backoff update or listener call; every other result first adjusts the backoff and
     * then notifies.
     */
    public synchronized void onEndMapRequest(NTRequestResult requestResult) {
        switch (requestResult) {
            case SUCCESS:
                calcSuccessInterval();
                break;
            case FAILURE:
                calcFailureInterval();
                break;
            case NO_CONNECTION:
                calcNoConnectionInterval();
                break;
            case TIMEOUT:
                calcTimeoutInterval();
                break;
            case CANCEL:
                return;
        }
        // Read once into a local so a concurrent clear between the null check and the call cannot
        // leave a null reference to call.
        final NTOnMapRequestResultListener listener = mOnRequestResultListener;
        if (listener != null) {
            if (requestResult == NTRequestResult.SUCCESS) {
                listener.onRequestSuccess();
            } else {
                listener.onRequestFailure();
            }
        }
    }

    public NTRequestResult onRequestCancel() {
        return NTRequestResult.CANCEL;
    }

    /**
     * NetworkError is checked first, so it and its Volley subclasses such as NoConnectionError map
     * to NO_CONNECTION; any other error, including null, becomes FAILURE.
     */
    public NTRequestResult onRequestError(VolleyError error) {
        if (error instanceof NetworkError) {
            return NTRequestResult.NO_CONNECTION;
        }
        if (error instanceof TimeoutError) {
            return NTRequestResult.TIMEOUT;
        }
        return NTRequestResult.FAILURE;
    }

    /**
     * Tagging with this loader is what lets cancelRequest find these requests later.
     */
    public void addRequest(BaseRequest request) {
        request.setTag(this);
        mRequestHandler.add(request);
    }

    public void addRequest(NTStringRequest request) {
        request.setTag(this);
        mRequestHandler.add(request);
    }

    public void addRequest(NTByteRequest request) {
        request.setTag(this);
        mRequestHandler.add(request);
    }

    public void addRequestList(List<? extends BaseRequest> requestList) {
        for (BaseRequest request : requestList) {
            request.setTag(this);
            mRequestHandler.add(request);
        }
    }

    /**
     * Ignored while the current window is still open, so a burst of failures counts once.
     * Otherwise the count grows and the window grows by n²·1000 ms plus up to the same again at
     * random: the first failure gives 1000 to under 2000 ms, a second after that window closes
     * adds 4000 to under 8000 ms, and so on until capped at 240000.
     */
    private synchronized void calcFailureInterval() {
        long now = System.currentTimeMillis();
        if (mRequestInterval > now - mLastFailureTime) {
            return;
        }
        mFailureCount++;
        mLastFailureTime = now;
        if (mRequestInterval < FAILURE_INTERVAL_MAX) {
            long internal = mFailureCount * mFailureCount * 1000;
            mRequestInterval += internal + (long) (Math.random() * internal);
            if (mRequestInterval > FAILURE_INTERVAL_MAX) {
                mRequestInterval = FAILURE_INTERVAL_MAX;
            }
        }
    }

    /**
     * Outside an open window, restarts the window at 2000 ms from now, replacing any longer
     * failure window but leaving the failure count unchanged.
     */
    private synchronized void calcNoConnectionInterval() {
        long now = System.currentTimeMillis();
        if (mRequestInterval > now - mLastFailureTime) {
            return;
        }

        mLastFailureTime = now;
        mRequestInterval = FAILURE_INTERVAL_MIN;
    }

    /**
     * A success inside an open window leaves the backoff untouched; only a success after the
     * window closes clears the count and the window.
     */
    private void calcSuccessInterval() {
        long now = System.currentTimeMillis();
        if (mRequestInterval > now - mLastFailureTime) {
            return;
        }
        resetFailureCounters();
    }

    /**
     * Same as the no-connection case but with a fixed 10000 ms window.
     */
    private synchronized void calcTimeoutInterval() {
        long now = System.currentTimeMillis();
        if (mRequestInterval > now - mLastFailureTime) {
            return;
        }

        mLastFailureTime = now;
        mRequestInterval = TIMEOUT_INTERVAL;
    }

    private void resetFailureCounters() {
        mFailureCount = 0;
        mLastFailureTime = DEFAULT_FAILURE_TIME;
        mRequestInterval = DEFAULT_INTERVAL;
    }

    /**
     * Outcome values that onEndMapRequest turns into backoff changes; onRequestCancel and
     * onRequestError produce the non-success ones.
     */
    public enum NTRequestResult {
        // 通信に成功
        SUCCESS,
        // 通信に失敗
        FAILURE,
        // 通信不可
        NO_CONNECTION,
        // タイムアウト
        TIMEOUT,
        // キャンセル
        CANCEL,
    }
}
