/*
 * Adapts a Kotlin callback to b_2: each accepted value is handed, together with the callback, to
 * WebViewViewModel.forwardEvent.
 */
package com.sysazo.local.trafficmap.presentation.webview;

import app.function.b_2;

import kotlin.jvm.functions.Function1;

public final class WebViewConsumer implements b_2 {
    public final Function1 callback;

    public WebViewConsumer(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public final void accept(Object obj) {
        WebViewViewModel.forwardEvent(obj, this.callback);
    }
}
