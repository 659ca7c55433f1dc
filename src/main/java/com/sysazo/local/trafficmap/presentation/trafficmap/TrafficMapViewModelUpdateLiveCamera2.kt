package com.sysazo.local.trafficmap.presentation.trafficmap

internal object TrafficMapViewModelUpdateLiveCamera2: (Throwable) -> Unit {
    /**
     * Discards the error, so a failure is neither logged nor rethrown.
     */
    override fun invoke(it: Throwable) {
        // nop.
    }
}
