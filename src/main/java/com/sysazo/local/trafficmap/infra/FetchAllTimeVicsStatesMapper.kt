/*
 * Maps a traffic map state response to its list of states. It hands back the response's own states
 * list with no filtering or copying.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.trafficmap.states.TrafficMapState
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.state.TrafficMapStateResponse

internal object FetchAllTimeVicsStatesMapper : Function1<TrafficMapStateResponse, List<TrafficMapState>> {
    override fun invoke(response: TrafficMapStateResponse): List<TrafficMapState> {
        return response.states
    }
}
