package com.sysazo.local.trafficmap.presentation.livecamera.list;

import app.function.Action;

/**
 * Holds no state. Each run calls the static LiveCameraSpotListViewModel.runSearchEmpty.
 */
public final class LiveCameraSpotListRefresher implements Action {

    @Override
    public final void run() {

        LiveCameraSpotListViewModel.runSearchEmpty();
    }
}
