package com.sysazo.local.trafficmap.infra;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Function;

public final class TrafficMapTransform implements Function {
    public final Function1 function;

    public TrafficMapTransform(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        // The transform itself is the stored function; this only binds it.
        return function.invoke(value);
    }
}
