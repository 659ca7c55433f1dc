package com.sysazo.local.trafficmap.infra;

import kotlin.jvm.functions.Function1;

public final class TrafficInfoUpdateConsumer implements hq.b_2 {
    public final Function1 function;

    public TrafficInfoUpdateConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object value) {
        // Each received value goes to the repository update with the stored function.
        TrafficMapRepository.updateTrafficInfo(value, function);
    }
}
