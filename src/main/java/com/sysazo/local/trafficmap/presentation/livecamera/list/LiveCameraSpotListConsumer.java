package com.sysazo.local.trafficmap.presentation.livecamera.list;

import com.sysazo.local.trafficmap.presentation.webview.WebViewViewModel;

import app.function.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Sends each value, together with the stored callback, by type. 0 goes to
 * LiveCameraSpotListViewModel.acceptAllList.
 */
public final class LiveCameraSpotListConsumer implements Consumer {

    // selects which view model receives the value
    public final int type;
    public final Function1 callback;

    public LiveCameraSpotListConsumer(int type, Function1 callback) {

        this.type = type;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {

        switch (type) {
            case 0:
                LiveCameraSpotListViewModel.acceptAllList(o, callback);
                return;
            // Every type other than 0 goes to WebViewViewModel, not just 1.
            default:
                WebViewViewModel.invokeCallback(o, callback);
                return;
        }
    }
}
