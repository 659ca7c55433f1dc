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
        // The transform itself lives in the repository; this only binds the function.
        return TrafficMapRepository.transformTrafficMap(value, function);
    }
}
