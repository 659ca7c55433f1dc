package com.sysazo.local.trafficmap.presentation.livecamera.detail;

import com.sysazo.local.trafficmap.presentation.traffictext.top.page.ordinaryarea.TrafficTextTopOrdinaryAreaViewModel;

import app.function.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Sends each value, together with the stored callback, by type. 0 goes to
 * LiveCameraSpotDetailViewModel.invokeOnSearchSuccess.
 */
public final class LiveCameraSpotDetailSubscriber implements Consumer {

    // selects which view model receives the value
    public final int type;
    public final Function1 callback;

    public LiveCameraSpotDetailSubscriber(int type, Function1 callback) {

        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {

        switch (type) {
            case 0:
                LiveCameraSpotDetailViewModel.invokeOnSearchSuccess(o, callback);
                return;
            // Every type other than 0 lands here, not just 1.
            default:
                TrafficTextTopOrdinaryAreaViewModel.invokeCallback(o, callback);
                return;
        }
    }
}
