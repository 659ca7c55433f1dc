/*
 * Pairs a FrameRunnable owner with its result callback as one CallbackHost.Callback; both
 * references are fixed when it is built.
 */
package app.location2;

import app.callback.CallbackHost;

public final class ListenerBinding implements CallbackHost.Callback {
    public final FrameRunnable owner;
    public final FrameRunnable.ResultCallback listener;

    public ListenerBinding(FrameRunnable owner, FrameResultHandler callback) {
        this.owner = owner;
        listener = callback;
    }
}
