/*
 * Turns a GPS or fused source request into a StateSetterCallback event and dispatches it through
 * LibraService to the owner of the listener's callback. When the handler has no listener, nothing
 * happens.
 */
package com.sysazo.components.positioning2.location;

import app.location2.DispatchCallback;
import app.location2.LibraService;
import app.location2.PositioningLocationProvider;
import app.location2.StateSetterCallback;
import provider.SourceType;

public final class SourceRequestTask implements Runnable {

    public final PositioningHandler mHandler;
    public final int mSourceType;
    public final boolean mEnabled;

    public SourceRequestTask(PositioningHandler handler, int sourceType, boolean enabled) {
        mHandler = handler;
        mSourceType = sourceType;
        mEnabled = enabled;
    }

    @Override
    public final void run() {
        PositioningState.StateListener listener = mHandler.listener;
        if (listener != null) {
            SourceType type;
            // Only sources 1 (GPS) and 2 (fused) map to a source type. Any other value dispatches
            // nothing.
            switch (mSourceType) {
                case 1:
                    type = SourceType.GPS;
                    break;
                case 2:
                    type = SourceType.FUSED;
                    break;
                default:
                    type = null;
                    break;
            }
            if (type != null) {
                // Both casts throw ClassCastException unless the listener is a
                // PositioningLocationProvider whose callback is a DispatchCallback.
                DispatchCallback callback = (DispatchCallback) ((PositioningLocationProvider) listener).callback;
                StateSetterCallback event = new StateSetterCallback(type, mEnabled);
                // The event carries mEnabled, so one task type serves both enabling and disabling
                // a source.
                LibraService.dispatch(callback.owner, event);
            }
        }
    }

}
