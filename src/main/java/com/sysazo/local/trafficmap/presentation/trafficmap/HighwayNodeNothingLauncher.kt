/*
 * Turns the suspending no-node-info notice into a plain callback by launching it in the view
 * model's coroutine scope.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class HighwayNodeNothingLauncher(private val viewModel: TrafficMapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.viewModelScope.launch {
            viewModel.showHighwayNodeInfoNothing()
        }
    }
}
