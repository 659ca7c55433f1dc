package com.sysazo.local.trafficmap.infra;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Function;

public final class TrafficTextTreeMapper implements Function {
    public final Function1 function;

    public TrafficTextTreeMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        // The mapping lives in TrafficRepository; this only binds the function.
        return TrafficRepository.mapTrafficTextTree(value, function);
    }
}
