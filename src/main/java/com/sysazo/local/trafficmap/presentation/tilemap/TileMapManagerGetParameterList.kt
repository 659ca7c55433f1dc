package com.sysazo.local.trafficmap.presentation.tilemap

import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter

/**
 * The result for the given areaTag may be null, not only empty.
 */
internal suspend fun TileMapManager.loadParameterList(areaTag: String): List<TrafficMapParameter>? {
    return trafficMapUseCase.getAreaParameterList(areaTag)
}
