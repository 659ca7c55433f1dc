package com.sysazo.local.trafficmap.presentation.ordinarymap;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to this Consumer interface: each value goes to the function.
 */
public final class OrdinaryMapGConsumer implements Consumer {
    public final Function1 function;

    public OrdinaryMapGConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
