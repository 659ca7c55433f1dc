/*
 * Rejects a road-change request because map matching is disabled. It records CHANGE_ROAD_DISABLE
 * as the handler's request state, then reports that state as an error if a listener is set.
 */
package com.sysazo.components.positioning2.location;

import app.location2.PositioningLocationProvider;

public final class RoadChangeDisabledTask implements Runnable {

    public final PositioningHandler mHandler;

    public RoadChangeDisabledTask(PositioningHandler handler) {
        mHandler = handler;
    }

    @Override
    public final void run() {
        PositioningState.StateCode state = PositioningState.StateCode.CHANGE_ROAD_DISABLE;
        mHandler.requestState = state;
        PositioningState.StateListener listener = mHandler.listener;
        if (listener != null) {
            ((PositioningLocationProvider) listener).handleError(state, "The request was rejected because disable MapMatching.");
        }
    }
}
