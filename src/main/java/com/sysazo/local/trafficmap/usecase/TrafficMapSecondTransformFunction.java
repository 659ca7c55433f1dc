package com.sysazo.local.trafficmap.usecase;

import kotlin.jvm.functions.Function1;

/**
 * Stateless apart from the controller; each layer goes to applyRealTimeVicsInfo with that same
 * controller.
 */
public final class TrafficMapSecondTransformFunction implements hq.c_2 {

    public final Function1 mapController;

    public TrafficMapSecondTransformFunction(Function1 mapController) {
        this.mapController = mapController;
    }

    @Override
    public final Object apply(Object layer) {
        return TrafficMapUseCase.applyRealTimeVicsInfo(layer, mapController);
    }
}
