/*
 * Fetches the parameter for the manager's own tileMapAreaCode from the use case; the result may be
 * null.
 */
package com.sysazo.local.trafficmap.presentation.tilemap

import com.sysazo.local.trafficmap.data.trafficmap.param.TrafficMapParameter

internal suspend fun TileMapManager.loadParameter(): TrafficMapParameter? {
    return trafficMapUseCase.getAreaParameter(tileMapAreaCode)
}
