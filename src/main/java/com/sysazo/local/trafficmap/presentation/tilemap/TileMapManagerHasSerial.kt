/*
 * Reports whether the use case holds a serial, passing its answer through.
 */
package com.sysazo.local.trafficmap.presentation.tilemap

internal suspend fun TileMapManager.loadHasSerial(): Boolean {
    return trafficMapUseCase.hasSerial()
}
