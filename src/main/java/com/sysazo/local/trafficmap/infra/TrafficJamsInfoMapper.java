package com.sysazo.local.trafficmap.infra;

import kotlin.jvm.functions.Function1;

public final class TrafficJamsInfoMapper implements hq.c_2 {
    public final Function1 function;

    public TrafficJamsInfoMapper(Function1 function) {
        this.function = function;
    }

    @Override
    public final Object apply(Object value) {
        // The mapping lives in the repository; this only binds the function.
        return TrafficMapRepository.mapTrafficJamsInfo(value, function);
    }
}
