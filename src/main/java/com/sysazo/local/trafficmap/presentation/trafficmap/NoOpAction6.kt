/*
 * Zero-argument action that returns immediately, with no side effects.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

internal object NoOpAction6 : () -> Unit {
    override fun invoke() {
    }
}
