package com.sysazo.local.trafficmap.usecase;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Function;

/**
 * Stateless apart from the controller; each layer goes to that same controller, and its result
 * is returned.
 */
public final class TrafficMapSecondTransformFunction implements Function {

    public final Function1 mapController;

    public TrafficMapSecondTransformFunction(Function1 mapController) {
        this.mapController = mapController;
    }

    @Override
    public final Object apply(Object layer) {
        return mapController.invoke(layer);
    }
}
