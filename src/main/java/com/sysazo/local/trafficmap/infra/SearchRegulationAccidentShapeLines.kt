/*
 * Looks up the stored shape lines for a regulation's start path codes; requireNotNull throws
 * IllegalArgumentException when startPathCodes is null.
 */
package com.sysazo.local.trafficmap.infra

import com.sysazo.local.trafficmap.data.trafficmap.accident.TrafficMapRegulationInfo
import com.sysazo.local.trafficmap.infra.database.trafficMap.data.TrafficMapShapeLine

fun TrafficMapRepository.searchRegulationAccidentShapeLines(regulationInfo: TrafficMapRegulationInfo): List<TrafficMapShapeLine> = db.trafficMapLine().selectShapeLineFromPathCodes(
    requireNotNull(regulationInfo.startPathCodes)
)
