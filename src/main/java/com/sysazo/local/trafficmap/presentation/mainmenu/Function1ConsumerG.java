package com.sysazo.local.trafficmap.presentation.mainmenu;

import app.function.b_2;

import kotlin.jvm.functions.Function1;

// Hands each received value together with the wrapped function to MainMenuViewModel.
public final class Function1ConsumerG implements b_2 {
    public final Function1 function;

    public Function1ConsumerG(Function1 function) {
        this.function = function;
    }

    /**
     * Differs from the sibling consumers only in calling acceptOnClickList6. The function is never
     * invoked here.
     */
    @Override
    public final void accept(Object obj) {
        MainMenuViewModel.acceptOnClickList6(obj, this.function);
    }
}
