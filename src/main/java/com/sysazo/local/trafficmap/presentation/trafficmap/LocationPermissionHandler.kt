package com.sysazo.local.trafficmap.presentation.trafficmap

import location.LocationPermissionState
import com.sysazo.local.trafficmap.R

class LocationPermissionHandler(private val viewModel: TrafficMapViewModel) :
    (LocationPermissionState) -> Unit {
    override fun invoke(state: LocationPermissionState) {
        when (state) {
            LocationPermissionState.All -> {
                viewModel.isManualScroll.h(false)
                // With a known location, fetch nearby ICs and return before the error snackbar.
                viewModel.mapStateController.d()?.location?.let { latLon ->
                    viewModel.fetchNearIc(latLon)
                    return
                }
                // Reached only when the map state or its location is null.
                viewModel.navigator?.showSnackbar(R.string.traffic_map_current_position_error)
            }

            LocationPermissionState.Approximate -> {
                // Each dialog is skipped silently when navigator is null.
                viewModel.navigator?.showApproximateLocationPermissionDialog()
            }

            LocationPermissionState.Denied -> {
                viewModel.navigator?.showLocationPermissionAllDeniedDialog()
            }

            LocationPermissionState.Enabled -> {
                viewModel.navigator?.showGpsSettingDescriptionDialog()
            }
        }
    }
}
