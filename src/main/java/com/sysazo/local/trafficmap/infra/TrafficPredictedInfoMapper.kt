/*
 * Function object that returns a TrafficMapStateResponse's states list unchanged, usable wherever
 * such a mapping function is expected.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.trafficmap.states.TrafficMapState
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.state.TrafficMapStateResponse

internal object TrafficPredictedInfoMapper : (TrafficMapStateResponse) -> List<TrafficMapState> {
    override fun invoke(response: TrafficMapStateResponse) = response.states
}
