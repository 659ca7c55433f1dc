/*
 * Orders traffic map parameters by mapId in ascending order. If a mapId is null, compareValues
 * sorts it first.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter

class TrafficMapParameterMapIdComparator : Comparator<TrafficMapParameter> {
    override fun compare(a: TrafficMapParameter, b: TrafficMapParameter) = compareValues(a.mapId, b.mapId)
}
