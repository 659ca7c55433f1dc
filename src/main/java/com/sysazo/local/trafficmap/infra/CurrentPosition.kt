/*
 * Maps a current-position API result to its item list, as a function object usable wherever a
 * mapping lambda is expected.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.trafficmap.current.TrafficMapCurrent
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.current.TrafficMapCurrentResult

private object CurrentPosition : (TrafficMapCurrentResult) -> List<TrafficMapCurrent> {
    override fun invoke(it: TrafficMapCurrentResult) = it.items
}
