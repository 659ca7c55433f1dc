/*
 * Lets Java callers assign the ViewModel through TrafficInfoTextViewKt.setViewModel.
 */
@file:JvmName("TrafficInfoTextViewKt")

package com.sysazo.local.trafficmap.presentation.trafficmap.trafficinfotext

internal fun TrafficInfoTextView.setViewModel(viewModel: HighwayMapTrafficInfoTextViewModel) {
    this.viewModel = viewModel
}
