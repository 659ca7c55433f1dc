/*
 * Returns the use case's area name map unchanged to the caller.
 */
package com.sysazo.local.trafficmap.presentation.tilemap

internal suspend fun TileMapManager.loadAreaNameMap(): Map<String, String> {
    return trafficMapUseCase.areaNameMap
}
