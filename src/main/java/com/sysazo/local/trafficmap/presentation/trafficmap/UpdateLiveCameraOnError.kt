/*
 * A single shared handler that accepts any Throwable and does nothing with it.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

internal object UpdateLiveCameraOnError: (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // nop.
    }
}
