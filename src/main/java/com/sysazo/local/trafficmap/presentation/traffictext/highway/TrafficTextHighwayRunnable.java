package com.sysazo.local.trafficmap.presentation.traffictext.highway;

import function.VoidAction;

public final class TrafficTextHighwayRunnable implements VoidAction {
    @Override
    public final void run() {
        // This takes no input and keeps no state. Each run does nothing, as the view model's
        // search does nothing on completion.
    }
}
