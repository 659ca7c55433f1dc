/*
 * Casts an untyped target to a Kotlin Function1 on each apply, making it usable as an RxJava
 * Function.
 */
package com.sysazo.local.trafficmap.infra;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Function;

public final class TrafficTextRoadMapper implements Function, ii.a_2.o_2 {
    public final Object target;

    public TrafficTextRoadMapper(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        // A target that is not a Function1 throws ClassCastException here.
        return ((Function1) target).invoke(value);
    }
}
