package com.sysazo.local.trafficmap.presentation.livecamera.list;

import app.function.Action;

/**
 * Holds no state. Each run does nothing, as the view model's full fetch does nothing on completion.
 */
public final class LiveCameraSpotListRefresher implements Action {

    @Override
    public final void run() {
    }
}
