/*
 * Splits an area code on dots, queries each area concurrently, and returns one list holding every
 * area's IC points.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.trafficmap.icinout.TrafficMapIcInOutPoint
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.coroutineScope

internal suspend fun TrafficMapRepository.selectIcInOutPointsByAreaCode(areaCode: String): List<TrafficMapIcInOutPoint> =
    coroutineScope {
        // Results keep the split order, so "a.b" gives a's points before b's; a failing query
        // fails the whole call.
        areaCode.split(".")
            .map { async { selectIcInOutPointsForArea(it) } }
            .awaitAll()
            .flatten()
    }
