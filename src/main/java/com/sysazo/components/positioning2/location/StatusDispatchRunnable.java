/*
 * Runnable that reports an error message, paired with the owner's current request state, to a
 * listener through handleError.
 */
package com.sysazo.components.positioning2.location;

import app.location2.PositioningLocationProvider;

public final class StatusDispatchRunnable implements Runnable {

    public final PositioningState.StateListener callback;
    public final String message;

    public final PositioningHandler owner;

    public StatusDispatchRunnable(PositioningHandler owner, PositioningState.StateListener callback, String message) {
        this.owner = owner;
        this.callback = callback;
        this.message = message;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The state is read when the task runs, so it reflects the owner's request state at
        // delivery rather than at creation; the callback must be a PositioningLocationProvider or
        // the cast fails.
        PositioningState.StateCode type = this.owner.requestState;
        ((PositioningLocationProvider) this.callback).handleError(type, this.message);
    }
}
