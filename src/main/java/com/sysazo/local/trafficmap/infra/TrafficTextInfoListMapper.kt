/*
 * Returns a TrafficInfoResponse's items, or an empty list when items is null;
 * TrafficMapRepository.trafficTextInfoList applies it through Single.map.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.traffic.TrafficInfo
import com.sysazo.local.trafficmap.infra.net.response.trafficmap.list.TrafficInfoResponse

internal object TrafficTextInfoListMapper : (TrafficInfoResponse) -> List<TrafficInfo> {
    override fun invoke(response: TrafficInfoResponse) = response.items.orEmpty()
}
