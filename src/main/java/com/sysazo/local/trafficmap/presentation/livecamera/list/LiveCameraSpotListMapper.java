package com.sysazo.local.trafficmap.presentation.livecamera.list;

import app.function.Function;
import kotlin.jvm.functions.Function1;

/**
 * Passes each value to the stored callback and returns its result.
 */
public final class LiveCameraSpotListMapper implements Function {

    public final Function1 callback;

    public LiveCameraSpotListMapper(Function1 callback) {

        this.callback = callback;
    }

    @Override
    public final Object apply(Object o) {

        return callback.invoke(o);
    }
}
