/*
 * Adapts a Kotlin Function1 to an RxJava Consumer; accept hands each received value to the
 * callback.
 */
package com.sysazo.local.trafficmap.presentation.courseselect;

import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;

public final class SwitchingConsumer implements Consumer {
    public final int kind;
    public final Function1 callback;

    public SwitchingConsumer(int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final void accept(Object o) {
        int i = this.kind;
        Function1 function1 = this.callback;
        // Both branches make the same call, so no value of kind changes what accept does.
        switch (i) {
            case 0:
                function1.invoke(o);
                return;
            default:
                function1.invoke(o);
                return;
        }
    }
}
