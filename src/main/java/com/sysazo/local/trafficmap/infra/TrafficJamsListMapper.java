package com.sysazo.local.trafficmap.infra;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Function;

public final class TrafficJamsListMapper implements Function {
    public final Function1 function;

    public TrafficJamsListMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        // The mapping lives in the repository; this only binds the function.
        return TrafficMapRepository.mapTrafficJamsList(value, function);
    }
}
