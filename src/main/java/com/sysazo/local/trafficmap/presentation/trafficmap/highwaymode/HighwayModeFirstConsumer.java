package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode;

import app.function.ValueConsumer;

import kotlin.jvm.functions.Function1;

// Hands each emitted value to the callback.
public final class HighwayModeFirstConsumer implements ValueConsumer {
    /**
     * This field is stored once at construction and called on every accept call.
     */
    public final Function1 callback;

    public HighwayModeFirstConsumer(Function1 function1) {
        callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Every value goes to the same stored callback. This class keeps no other state.
        callback.invoke(obj);
    }
}
