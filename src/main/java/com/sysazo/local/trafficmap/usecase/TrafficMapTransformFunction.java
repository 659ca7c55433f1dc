package com.sysazo.local.trafficmap.usecase;

import kotlin.jvm.functions.Function1;

/**
 * Stateless apart from the controller; each layer goes to applyAllTimeVicsStates with that same
 * controller.
 */
public final class TrafficMapTransformFunction implements hq.c_2 {

    public final Function1 mapController;

    public TrafficMapTransformFunction(Function1 mapController) {
        this.mapController = mapController;
    }

    @Override
    public final Object apply(Object layer) {
        return TrafficMapUseCase.applyAllTimeVicsStates(layer, mapController);
    }
}
