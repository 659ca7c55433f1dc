/*
 * Posts an empty route list with index 0, so no route is selected.
 */
package com.sysazo.local.trafficmap.presentation.tilemap

/**
 * 経路表示情報をリセットする
 */
internal suspend fun TileMapManager.resetRouteLine() {
    _routeLineList.postValue(emptyList())
    _routeLineIndex.postValue(0)
}
