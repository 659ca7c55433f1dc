/*
 * Discards any throwable it receives, so errors leave all state unchanged.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

object RequestTrafficTextInfoErrorHandler : (Throwable) -> Unit {
    override fun invoke(t: Throwable) {
    }
}
