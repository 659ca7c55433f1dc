/*
 * Zero-argument callback that forwards to the view model's showIcArrowInfoIfNeed.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

internal class IcArrowInfoAction(private val viewModel: TrafficMapViewModel) : () -> Unit {
    override fun invoke() {
        viewModel.showIcArrowInfoIfNeed()
    }
}
