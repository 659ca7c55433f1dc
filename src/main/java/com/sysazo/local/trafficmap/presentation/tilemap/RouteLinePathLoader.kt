/*
 * Turns each path-code list into a line through the use case, then replaces the manager's route
 * line list with all results at once.
 */
package com.sysazo.local.trafficmap.presentation.tilemap

/**
 * パスコードを元にルート線の経路群を生成する
 */
internal class RouteLinePathLoader(
    private val manager: TileMapManager,
    private val routeLinePathCodeList: MutableList<MutableList<String>>,
) {
    /**
     * 実施
     */
    suspend fun run() {
        manager._routeLineList.value = routeLinePathCodeList.map { list ->
            manager.trafficMapUseCase.convertFromPathCodeToLine(list)
        }
    }
}
