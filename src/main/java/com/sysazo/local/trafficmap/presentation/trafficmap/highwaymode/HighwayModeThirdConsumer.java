package com.sysazo.local.trafficmap.presentation.trafficmap.highwaymode;

import app.function.ValueConsumer;

import kotlin.jvm.functions.Function1;

// Hands each emitted value to the callback.
public final class HighwayModeThirdConsumer implements ValueConsumer {
    public final Function1 callback;

    public HighwayModeThirdConsumer(Function1 function1) {
        callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // The callback field is final, so every value reaches the same callback.
        callback.invoke(obj);
    }
}
