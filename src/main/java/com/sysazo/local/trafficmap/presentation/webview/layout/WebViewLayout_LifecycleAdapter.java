/*
 * Dispatches lifecycle events to a WebViewLayout. ON_RESUME, ON_PAUSE and ON_DESTROY each call the
 * receiver's matching method, and every other event does nothing.
 */
package com.sysazo.local.trafficmap.presentation.webview.layout;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class WebViewLayout_LifecycleAdapter implements GeneratedAdapter {
    final WebViewLayout mReceiver;

    public WebViewLayout_LifecycleAdapter(WebViewLayout webViewLayout) {
        this.mReceiver = webViewLayout;
    }

    @Override
    public void callMethods(LifecycleOwner lifecycleOwner, Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        // The logger is optional; without one, each matching event calls the receiver directly.
        boolean hasLogger = logger != null;
        // Calls flagged onAny are ignored; only the specific events checked below reach the
        // receiver.
        if (!onAny) {
            if (event == Lifecycle.Event.ON_RESUME) {
                // When a logger is given, the receiver method runs only if the logger approves the call to
                // that name returns true.
                if (hasLogger && !logger.approveCall("onResume", 1)) {
                    return;
                }
                this.mReceiver.onResume();
            } else if (event == Lifecycle.Event.ON_PAUSE) {
                if (hasLogger && !logger.approveCall("onPause", 1)) {
                    return;
                }
                this.mReceiver.onPause();
            } else if (event != Lifecycle.Event.ON_DESTROY) {
            } else {
                if (hasLogger && !logger.approveCall("onDestroy", 1)) {
                    return;
                }
                this.mReceiver.onDestroy();
            }
        }
    }
}
