/*
 * Returns the serial held by the use case, which may be null.
 */
package com.sysazo.local.trafficmap.presentation.tilemap

internal suspend fun TileMapManager.loadLocalSerial(): String? {
    return trafficMapUseCase.serial()
}
