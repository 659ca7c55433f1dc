package com.sysazo.local.trafficmap.presentation.trafficmap.orbis;

import app.function.ValueConsumer;

import kotlin.jvm.functions.Function1;

// Hands each emitted value together with the callback to the view model.
public final class OrbisInfoConsumer implements ValueConsumer {
    public final Function1 callback;

    public OrbisInfoConsumer(Function1 function1) {
        callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Each value is passed with the constructor's callback. The field is final, so the
        // callback is never replaced afterwards.
        OrbisInfoViewModel.onOrbisInfoResult(obj, callback);
    }
}
