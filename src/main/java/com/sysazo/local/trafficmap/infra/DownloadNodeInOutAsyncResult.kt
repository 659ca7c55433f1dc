/*
 * Delegates to the repository to build highway node entries for one area from its interchange
 * in/out data.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.trafficmap.icinout.TrafficMapIcInOut
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.downloadNodeInOutAsyncResult(
    repository: TrafficMapRepository,
    areaName: String,
    inOut: TrafficMapIcInOut
) = repository.createHighwayNodeList(areaName, inOut)
