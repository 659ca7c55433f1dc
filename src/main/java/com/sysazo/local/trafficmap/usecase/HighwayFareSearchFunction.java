package com.sysazo.local.trafficmap.usecase;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Function;

/**
 * Holds the mapping function and applies it to the list on each apply call.
 */
public final class HighwayFareSearchFunction implements Function {

    public final Function1 mapController;

    public HighwayFareSearchFunction(Function1 mapController) {
        this.mapController = mapController;
    }

    @Override
    public final Object apply(Object list) {
        return mapController.invoke(list);
    }
}
