/*
 * Wraps a Kotlin Function1 as an RxJava Function so a Kotlin lambda can map stream results.
 */
package com.sysazo.local.trafficmap.infra;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Function;

public final class TrafficMapResultMapper implements Function {
    public final Function1 function;

    public TrafficMapResultMapper(Function1 function) {
        this.function = function;
    }

    /**
     * The lambda's result is returned as is, and its exceptions propagate out of apply.
     */
    @Override
    public final Object apply(Object value) {
        // Each value is mapped by the stored function.
        return function.invoke(value);
    }
}
