/*
 * Error callback that accepts a Throwable and does nothing with it.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

internal object CurrentPositionErrorHandler : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
    }
}
