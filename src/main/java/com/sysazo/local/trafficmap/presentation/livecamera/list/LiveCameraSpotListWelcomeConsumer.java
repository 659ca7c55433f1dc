package com.sysazo.local.trafficmap.presentation.livecamera.list;

import app.function.Consumer;
import kotlin.jvm.functions.Function1;

/**
 * Sends each value to the stored callback, whatever the type.
 */
public final class LiveCameraSpotListWelcomeConsumer implements Consumer {

    // selects which lambda this stands for; each hands the value to the callback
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
                callback.invoke(o);
                return;
            // Every type other than 0 lands here, not just 1.
            default:
                callback.invoke(o);
                return;
        }
    }
}
