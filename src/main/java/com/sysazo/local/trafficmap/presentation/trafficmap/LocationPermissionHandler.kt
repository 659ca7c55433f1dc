/*
 * Maps each location permission result to one view-model action. An accurate result sends the
 * current location to fetchNearIc, and the other results open a matching dialog through the
 * navigator.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import app.root.LocationPermissionResult
import com.sysazo.local.trafficmap.R

class LocationPermissionHandler(private val viewModel: TrafficMapViewModel) :
    (LocationPermissionResult) -> Unit {
    override fun invoke(state: LocationPermissionResult) {
        when (state) {
            LocationPermissionResult.ACCURATE_LOCATION -> {
                viewModel.isManualScroll.set(false)
                viewModel.mapStateController.locationState?.navigationLocationInfo?.location?.let { latLon ->
                    viewModel.fetchNearIc(latLon)
                    // Returning here skips the error snackbar, so the snackbar shows only when
                    // some link of the location chain is null.
                    return
                }
                // A null navigator turns this branch and the dialog branches below into no-ops.
                viewModel.navigator?.showSnackbar(R.string.traffic_map_current_position_error)
            }

            LocationPermissionResult.APPROXIMATE_LOCATION -> {
                viewModel.navigator?.showApproximateLocationPermissionDialog()
            }

            LocationPermissionResult.ALL_DENIED -> {
                viewModel.navigator?.showLocationPermissionAllDeniedDialog()
            }

            LocationPermissionResult.GPS_SETTING_DENIED -> {
                viewModel.navigator?.showGpsSettingDescriptionDialog()
            }
        }
    }
}
