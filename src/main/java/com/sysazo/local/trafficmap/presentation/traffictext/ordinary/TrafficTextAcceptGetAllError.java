package com.sysazo.local.trafficmap.presentation.traffictext.ordinary;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

// Hands each received value to the stored callback
public final class TrafficTextAcceptGetAllError implements Consumer {

    /**
     * The callback is set once in the constructor and passed unchanged on every accept call.
     */
    public final Function1 callback;

    public TrafficTextAcceptGetAllError(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // The value arrives as Object; any cast or check is left to the callback.
        this.callback.invoke(obj);
    }
}
