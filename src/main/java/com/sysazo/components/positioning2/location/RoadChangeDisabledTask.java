package com.sysazo.components.positioning2.location;

import app.location2.PositioningLocationProvider;

public final class RoadChangeDisabledTask implements Runnable {

    public final PositioningHandler mHandler;

    public RoadChangeDisabledTask(PositioningHandler handler) {
        mHandler = handler;
    }

    @Override
    public final void run() {
        // The rejected state is stored on the handler first. With no listener, nothing is
        // reported.
        PositioningState.RequestState state = PositioningState.RequestState.CHANGE_ROAD_DISABLE;
        mHandler.mRequestState = state;
        PositioningState.Listener listener = mHandler.mListener;
        if (listener != null) {
            ((PositioningLocationProvider) listener).handleError(state, "The request was rejected because disable MapMatching.");
        }
    }
}
