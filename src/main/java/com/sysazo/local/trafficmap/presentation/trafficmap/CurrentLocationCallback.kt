/*
 * Turns an app status into a location for onFinish. RESUMED passes the view model's last stored
 * location, which may itself be null, and PAUSED, STOPPED or DESTROYED pass null.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.data.Coord
import status.AppStatus

internal class CurrentLocationCallback(
    private val onFinish: (Coord?) -> Unit,
    private val viewModel: TrafficMapViewModel,
) : (AppStatus) -> Unit {
    override fun invoke(it: AppStatus) {
        when (it) {
            AppStatus.RESUMED -> onFinish(viewModel.currentLocation)
            AppStatus.PAUSED,
            AppStatus.STOPPED,
            AppStatus.DESTROYED,
                -> onFinish(null)
        }
    }

}
