/*
 * Forwards each accept argument to the wrapped Function1 in the same way as Function1Consumer,
 * dropping the function's return value.
 */
package com.sysazo.local.trafficmap.presentation.mainmenu;

import app.function.b_2;

import kotlin.jvm.functions.Function1;

// Hands each received value to the wrapped function.
public final class Function1ConsumerG implements b_2 {
    public final Function1 function;

    public Function1ConsumerG(Function1 function) {
        this.function = function;
    }

    @Override
    public final void accept(Object obj) {
        this.function.invoke(obj);
    }
}
