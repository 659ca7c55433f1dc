/*
 * Fetches every parameter for the given area tag from the use case, passing the list through
 * unchanged.
 */
package com.sysazo.local.trafficmap.presentation.tilemap

import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter

internal suspend fun TileMapManager.loadParameterList(areaTag: String): List<TrafficMapParameter> {
    return trafficMapUseCase.getAreaParameterList(areaTag)
}
