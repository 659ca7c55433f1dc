package com.sysazo.local.trafficmap.presentation.livecamera.list;

import com.sysazo.local.trafficmap.presentation.welcomepage.WelcomePageFragment;

import app.function.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Sends each value, together with the stored callback, by type. 0 goes to
 * LiveCameraSpotListViewModel.acceptSearchDone.
 */
public final class LiveCameraSpotListWelcomeConsumer implements Consumer {

    // selects which screen receives the value
    public final int type;
    public final Function1 callback;

    public LiveCameraSpotListWelcomeConsumer(int type, Function1 callback) {

        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {

        switch (type) {
            case 0:
                LiveCameraSpotListViewModel.acceptSearchDone(o, callback);
                return;
            // Every type other than 0 goes to WelcomePageFragment, not just 1.
            default:
                WelcomePageFragment.invokeCallback(o, callback);
                return;
        }
    }
}
