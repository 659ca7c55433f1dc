package app.callback;

/**
 * The long-click callback that a binding makes for a view, with the source id that its handler
 * switches on.
 */
public final class LongClickListener implements android.view.View.OnLongClickListener {
    final Callback mCallback;
    final int mSourceId;

    public LongClickListener(Callback callback, int sourceId) {
        mCallback = callback;
        mSourceId = sourceId;
    }

    @Override
    public boolean onLongClick(android.view.View callbackArg_0) {
        return mCallback._internalCallbackOnLongClick(mSourceId, callbackArg_0);
    }

    public interface Callback {
        boolean _internalCallbackOnLongClick(int sourceId, android.view.View callbackArg_0);
    }
}
