/*
 * Runnable that passes a positioning result to the owning handler's listener by calling
 * handleRoadChange, the same way PositioningResultDispatcher does.
 */
package com.sysazo.components.positioning2.location;

import app.location2.PositioningLocationProvider;

public final class PositioningResultRetryDispatcher implements Runnable {

    public final PositioningHandler owner;

    public final NTPositioningResult result;

    public PositioningResultRetryDispatcher(PositioningHandler owner, NTPositioningResult result) {
        this.owner = owner;
        this.result = result;
    }

    @Override // java.lang.Runnable
    public void run() {
        // The listener is taken when the task runs; if it is null at that point, nothing is
        // delivered.
        PositioningState.StateListener listener = this.owner.listener;
        if (listener != null) {
            ((PositioningLocationProvider) listener).handleRoadChange(this.result);
        }
    }
}
