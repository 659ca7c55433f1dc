package com.sysazo.local.trafficmap.presentation.trafficmap.widget;

import app.function.ValueConsumer;

import kotlin.jvm.functions.Function1;

// Hands each emitted value together with the callback to the view model.
public final class TrafficMapPartsConsumer implements ValueConsumer {
    public final Function1 callback;

    public TrafficMapPartsConsumer(Function1 function1) {
        callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Each value goes to the parts handler, paired with the same final callback that was given
        // to the constructor.
        TrafficMapPartsViewModel.onPartsResult(obj, callback);
    }
}
