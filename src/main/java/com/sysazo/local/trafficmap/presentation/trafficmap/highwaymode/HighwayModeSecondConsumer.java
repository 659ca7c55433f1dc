package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode;

import app.function.ValueConsumer;

import kotlin.jvm.functions.Function1;

// Hands each emitted value to the callback.
public final class HighwayModeSecondConsumer implements ValueConsumer {
    public final Function1 callback;

    public HighwayModeSecondConsumer(Function1 function1) {
        callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Every value goes to the callback captured when this consumer was made.
        callback.invoke(obj);
    }
}
