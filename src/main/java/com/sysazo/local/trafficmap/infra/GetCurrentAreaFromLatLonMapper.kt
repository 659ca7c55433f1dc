/*
 * Maps an area info result to the TrafficMapAreaInfo it wraps by returning its result field as is,
 * with no checks.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.trafficmap.area.TrafficMapAreaInfo
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.area.TrafficMapAreaInfoResult

internal object GetCurrentAreaFromLatLonMapper : Function1<TrafficMapAreaInfoResult, TrafficMapAreaInfo> {
    override fun invoke(response: TrafficMapAreaInfoResult): TrafficMapAreaInfo {
        return response.result
    }
}
