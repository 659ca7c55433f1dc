/*
 * Applies fetched traffic text entries to the view model. The sorted entries drive both the
 * highlighted path code sets and the view parts state.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import com.sysazo.local.trafficmap.data.traffic.TrafficInfo

class RequestTrafficTextInfoHandler(private val viewModel: TrafficMapViewModel) :
    (List<TrafficInfo>) -> Unit {
    override fun invoke(list: List<TrafficInfo>) {
        if (list.isNotEmpty()) {
            val sorted =
                list.sortedWith(TrafficInfoCongestionComparator(primary = TrafficInfoCauseComparator()))
            // Entries whose pathCodes is null are dropped, so this list can be shorter than
            // sorted.
            viewModel.highLightPathCodeSetList.set(sorted.mapNotNull { item -> item.pathCodes })
            viewModel.viewPartsStateController.onFetchedTrafficTextInfo(list = sorted)
        } else {
            // An empty result clears the highlights but leaves the view parts state untouched.
            viewModel.highLightPathCodeSetList.set(emptyList())
        }
    }
}
