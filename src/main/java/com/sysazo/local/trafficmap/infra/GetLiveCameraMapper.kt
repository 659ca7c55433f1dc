/*
 * Turns the live camera list result into a map from string key to camera list. Any null list is
 * replaced by an empty one, so readers need no null checks.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCamera
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.livecamera.FullMapLiveCameraListResult

internal object GetLiveCameraMapper : Function1<FullMapLiveCameraListResult, Map<String, List<TrafficMapLiveCamera>>> {
    override fun invoke(response: FullMapLiveCameraListResult): Map<String, List<TrafficMapLiveCamera>> {
        return response.toMap().mapValues { it.value.orEmpty() }
    }
}
