/*
 * Adapts an untyped target to an RxJava Function by casting it to a Kotlin Function1 on each
 * apply.
 */
package com.sysazo.local.trafficmap.infra;

import kotlin.jvm.functions.Function1;

import p.q0_2;
import io.reactivex.rxjava3.functions.Function;

public final class HighwayFareSearchFunction implements Function, q0_2.a_2 {
    public final Object target;

    public HighwayFareSearchFunction(Object target) {
        this.target = target;
    }

    @Override
    public final Object apply(Object value) {
        // A target that is not a Function1 throws ClassCastException here.
        return ((Function1) target).invoke(value);
    }
}
