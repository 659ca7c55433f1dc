package com.sysazo.local.trafficmap.presentation.trafficmap.widget;

import app.function.ValueConsumer;

import kotlin.jvm.functions.Function1;

// Hands each emitted value to the callback.
public final class TrafficMapPartsConsumer implements ValueConsumer {
    public final Function1 callback;

    public TrafficMapPartsConsumer(Function1 function1) {
        callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Each value goes to the same final callback that was given to the constructor.
        callback.invoke(obj);
    }
}
