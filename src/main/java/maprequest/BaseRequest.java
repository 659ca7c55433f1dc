package maprequest;

import net.syvelix.BaseZipRequest;

import sharedinstance.HeaderSupplier;

/**
 * A request of the map's loaders: a BaseZipRequest with a priority in the loaders' request handler
 * (LoaderOptions) and a listener told when it is cancelled.
 */
public abstract class BaseRequest<T> extends BaseZipRequest<T> {

    private final RequestCallbacks.CancelListener mCancelListener;
    private RequestPriority mMapRequestPriority = RequestPriority.LOW;
    private boolean mCancelNotified;

    public BaseRequest(String url, HeaderSupplier webHeaderListener, SuccessListener<T> successListener,
                       ErrorListener errorListener, RequestCallbacks.CancelListener cancelListener) {
        super(url, webHeaderListener, successListener, errorListener);
        mCancelListener = cancelListener;
    }

    public RequestPriority getMapRequestPriority() {
        return mMapRequestPriority;
    }

    public void setMapRequestPriority(RequestPriority priority) {
        mMapRequestPriority = priority;
    }

    @Override
    public Priority getPriority() {
        return mMapRequestPriority.volleyPriority;
    }

    /**
     * Cancels the request; the cancel listener is told once, on the first call.
     */
    @Override
    public void cancel() {
        super.cancel();
        final boolean notify;
        synchronized (this) {
            notify = !mCancelNotified;
            mCancelNotified = true;
        }
        if (notify && mCancelListener != null) {
            mCancelListener.onCancel();
        }
    }
}
