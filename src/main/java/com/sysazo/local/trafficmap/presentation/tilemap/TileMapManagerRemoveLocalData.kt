/*
 * Has the use case clear its local data; returns nothing to callers.
 */
package com.sysazo.local.trafficmap.presentation.tilemap

internal suspend fun TileMapManager.loadRemoveLocalData() {
    trafficMapUseCase.clearLocalData()
}
