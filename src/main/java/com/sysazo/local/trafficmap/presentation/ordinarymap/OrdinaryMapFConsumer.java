package com.sysazo.local.trafficmap.presentation.ordinarymap;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to this Consumer interface, passing each value to the function.
 */
public final class OrdinaryMapFConsumer implements Consumer {
    public final Function1 function;

    public OrdinaryMapFConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
