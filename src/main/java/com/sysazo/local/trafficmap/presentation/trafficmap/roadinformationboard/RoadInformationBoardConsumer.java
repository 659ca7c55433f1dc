package com.sysazo.local.trafficmap.presentation.trafficmap.roadinformationboard;

import app.function.ValueConsumer;

import kotlin.jvm.functions.Function1;

// Hands each emitted value to the callback.
public final class RoadInformationBoardConsumer implements ValueConsumer {
    public final Function1 callback;

    public RoadInformationBoardConsumer(Function1 function1) {
        callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        // Every board value goes to the callback fixed at construction. Nothing else is stored or
        // changed here.
        callback.invoke(obj);
    }
}
