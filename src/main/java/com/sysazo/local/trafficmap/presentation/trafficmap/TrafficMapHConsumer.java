package com.sysazo.local.trafficmap.presentation.trafficmap;

import io.reactivex.rxjava3.functions.Consumer;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin function to this Consumer interface, passing each value and the function to
 * acceptRealTrafficInfo13.
 */
public final class TrafficMapHConsumer implements Consumer {
    public final Function1 function;

    public TrafficMapHConsumer(Function1 function1) {
        this.function = function1;
    }

    @Override
    public final void accept(Object obj) {
        TrafficMapViewModel.acceptRealTrafficInfo13(obj, this.function);
    }
}
