package app.callback;

/**
 * The touch callback that a binding makes for a view, with the source id that its handler
 * switches on.
 */
public final class TouchListener implements android.view.View.OnTouchListener {
    final Callback mCallback;
    final int mSourceId;

    public TouchListener(Callback callback, int sourceId) {
        mCallback = callback;
        mSourceId = sourceId;
    }

    @Override
    public boolean onTouch(android.view.View callbackArg_0, android.view.MotionEvent callbackArg_1) {
        return mCallback._internalCallbackOnTouch(mSourceId, callbackArg_0, callbackArg_1);
    }

    public interface Callback {
        boolean _internalCallbackOnTouch(int sourceId, android.view.View callbackArg_0,
                android.view.MotionEvent callbackArg_1);
    }
}
