/*
 * Has the use case read its config; returns nothing to callers.
 */
package com.sysazo.local.trafficmap.presentation.tilemap

internal suspend fun TileMapManager.loadConfig() {
    trafficMapUseCase.readConfig()
}
