package com.sysazo.local.trafficmap.presentation.livecamera.area;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

/**
 * Adapts a Kotlin Function1 to hq.b_2. Each value accepted goes to the function.
 */
public final class HighwayAreaGConsumer implements Consumer {
    public final Function1 function;

    public HighwayAreaGConsumer(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object p0) {
        function.invoke(p0);
    }
}
