/*
 * Emits the no-node-info text as a string resource on the snackbar event flow, which is why it
 * must suspend.
 */
package com.sysazo.local.trafficmap.presentation.trafficmap

import app.common.Text
import com.sysazo.local.trafficmap.R

internal suspend fun TrafficMapViewModel.showHighwayNodeInfoNothing() {
    _showSnackEvent.emit(Text.Resource(R.string.traffic_map_highway_node_info_nothing))
}
