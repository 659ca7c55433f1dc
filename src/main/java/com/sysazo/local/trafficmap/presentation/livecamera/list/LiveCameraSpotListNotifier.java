package com.sysazo.local.trafficmap.presentation.livecamera.list;

import app.function.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Forwards every value to the stored callback. It has no type switch.
 */
public final class LiveCameraSpotListNotifier implements Consumer {

    public final Function1 callback;

    public LiveCameraSpotListNotifier(Function1 callback) {

        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {

        callback.invoke(o);
    }
}
