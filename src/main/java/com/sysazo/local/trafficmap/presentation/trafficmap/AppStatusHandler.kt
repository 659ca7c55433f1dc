/*
 * Restarts the view model's current-location subscription when the status becomes RESUMED and
 * ignores all other statuses. Each emitted result goes to CurrentLocationResultHandler, which
 * stores it on the view model.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import status.AppStatus
import app.ui2.disposeHandle
import io.reactivex.rxjava3.internal.functions.Functions

internal class AppStatusHandler(private val viewModel: TrafficMapViewModel) :
    (AppStatus) -> Unit {
    override fun invoke(status: AppStatus) {
        when (status) {
            AppStatus.RESUMED -> {
                // The old handle is released here before the field is overwritten, so the previous
                // subscription is not left unreferenced.
                viewModel.currentLocationDisposable.disposeHandle()
                // Subscribes with the default error and completion handlers
                viewModel.currentLocationDisposable = viewModel.mapStateController.currentLocation.subscribe(
                    CurrentLocationResultHandler(viewModel),
                    Functions.ON_ERROR_MISSING,
                    Functions.EMPTY_ACTION
                )
            }

            else -> Unit
        }
    }
}
