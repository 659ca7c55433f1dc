/*
 * Wraps a Kotlin Function1 as an RxJava Consumer so a Kotlin lambda can receive values.
 */
package com.sysazo.local.trafficmap.infra;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

public final class TrafficForecastCallback implements Consumer {
    public final Function1 function;

    public TrafficForecastCallback(Function1 function) {
        this.function = function;
    }

    /**
     * The lambda's return value is discarded; its exceptions propagate out of accept.
     */
    @Override
    public final void accept(Object value) {
        // Each received value goes to the stored function.
        function.invoke(value);
    }
}
