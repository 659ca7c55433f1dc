/*
 * Converts the orbis list result into a map keyed by string. Any null list is replaced by an empty
 * list, and the keys stay as toMap gives them.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.trafficmap.orbis.TrafficMapOrbis
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.orbis.FullMapOrbisListResult

internal object GetOrbisMapper : Function1<FullMapOrbisListResult, Map<String, List<TrafficMapOrbis>>> {
    override fun invoke(response: FullMapOrbisListResult): Map<String, List<TrafficMapOrbis>> {
        return response.toMap().mapValues { it.value.orEmpty() }
    }
}
