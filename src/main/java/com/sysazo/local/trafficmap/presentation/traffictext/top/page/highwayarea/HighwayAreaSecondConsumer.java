package com.sysazo.local.trafficmap.presentation.traffictext.top.page.highwayarea;

import app.function.b_2;

import kotlin.jvm.functions.Function1;

/**
 * Adapts a Kotlin callback to b_2 by handing each accepted value to the callback.
 */
public final class HighwayAreaSecondConsumer implements b_2 {
    public final Function1 callback;

    public HighwayAreaSecondConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        this.callback.invoke(obj);
    }
}
