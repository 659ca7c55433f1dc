/*
 * Runnable whose run does nothing, so scheduling it has no effect.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

class SetUpTimerRunnable : Runnable {
    override fun run() {
    }
}
