/*
 * Rejects a road-change request while another change is in progress. It records
 * CHANGE_ROAD_PROCESSING as the handler's request state, then reports it as an error if a listener
 * is set.
 */
package com.sysazo.components.positioning2.location;

import app.location2.PositioningLocationProvider;

public final class RoadChangeProcessingTask implements Runnable {

    public final PositioningHandler mHandler;

    public RoadChangeProcessingTask(PositioningHandler handler) {
        mHandler = handler;
    }

    @Override
    public final void run() {
        PositioningState.StateCode state = PositioningState.StateCode.CHANGE_ROAD_PROCESSING;
        mHandler.requestState = state;
        PositioningState.StateListener listener = mHandler.listener;
        if (listener != null) {
            ((PositioningLocationProvider) listener).handleError(state, "The request was rejected because the road change is in process.");
        }
    }
}
