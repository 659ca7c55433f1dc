/*
 * Adapts a Kotlin one-argument function to the ValueConsumer interface, so a lambda can take
 * values wherever such a consumer is expected.
 */
package com.sysazo.local.trafficmap.presentation.traffictext.highway;

import app.function.ValueConsumer;

import kotlin.jvm.functions.Function1;

// Hands each emitted value to the callback.
public final class TrafficTextHighwayFirstConsumer implements ValueConsumer {
    public final Function1 callback;

    public TrafficTextHighwayFirstConsumer(Function1 function1) {
        callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // The callback's return value is ignored.
        callback.invoke(obj);
    }
}
