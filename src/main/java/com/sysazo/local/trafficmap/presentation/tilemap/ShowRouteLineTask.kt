/*
 * Gathers the links of every sub-route in the stored route result and turns their mesh and link
 * indexes into path codes. It then appends the complemented codes to the shared list, launches the
 * line loader in the manager's scope and tells the listener the route is shown. If no path codes
 * come back, the listener gets an error instead.
 */
package com.sysazo.local.trafficmap.presentation.tilemap

import com.sysazo.components.routesearch.route.NTNvRouteLink
import com.sysazo.components.routesearch.route.NTNvSubRoute
import com.sysazo.components.routesearch.route.NTRouteSummary
import kotlinx.coroutines.launch
import app.routesearch.async.RouteResultStore

/**
 * 検索したルートの線を表示する
 */
internal class ShowRouteLineTask(
    private val guidanceRoute: RouteResultStore,
    private val identifier: NTRouteSummary.RouteSearchIdentifier,
    private val manager: TileMapManager,
    private val routeLinePathCodeList: MutableList<MutableList<String>>,
) {
    /**
     * 実施
     */
    suspend fun run() {
        with (guidanceRoute) {
            // The stored current identifier changes only when the given identifier is among the
            // known ones. Otherwise the earlier current identifier is used.
            if (identifiers?.contains(identifier) == true) {
                currentIdentifier = identifier
            }
            // With no result, the sub-route list stays empty and an empty link list reaches the
            // path-code step.
            val routeResult = findRouteResult(currentIdentifier)?.routeResult
            val subRouteList = arrayListOf<NTNvSubRoute>()
            routeResult?.theRoute?.apply {
                // Sub-routes that come back null for an index are skipped, as are null links
                // below.
                for (path in 0 until subRoutes.size) {
                    val subRoute = getSubRoute(path)
                    subRoute?.let { subRouteList.add(it) }
                }
            }
            val linkList = arrayListOf<NTNvRouteLink>()
            subRouteList.forEach { subRoute ->
                subRoute.apply {
                    for (index in 0 until links.size) {
                        getLink(index)?.let { link -> linkList.add(link) }
                    }
                }
            }
            // Links with a zero binary mesh index are dropped. Each other link becomes a pair of
            // decimal strings, for example mesh 5339 and link 12 give ("5339", "12").
            val linkCoeList: MutableList<Pair<String, String>> = mutableListOf()
            linkList.forEach { link ->
                if (link.binaryMeshIndex.toInt() != 0) {
                    val binaryMeshIndex = link.binaryMeshIndex.toString()
                    val linkIndex = link.linkIndex.toString()
                    linkCoeList.add(Pair(binaryMeshIndex, linkIndex))
                }
            }
            val routePathCodes = manager.fareSearchUseCase.createRoutePathCode(linkCoeList)
            if (routePathCodes != null) {
                // Codes are appended rather than replacing the list, so entries from earlier runs
                // stay in it.
                routeLinePathCodeList.add(
                    manager.complementPathCode(routePathCodes.map { it.pathCode } as MutableList<String>)
                )

                if (routeLinePathCodeList.isEmpty()) {
                    manager.listener?.onFailedInitialLoad()
                } else {
                    // The loader runs in a new coroutine, so onCompleteShowRoute fires before the
                    // lines are published. Nothing is launched when scope is null.
                    manager.scope?.launch {
                        RouteLinePathLoader(manager, routeLinePathCodeList).run()
                    }
                    manager.listener?.onCompleteShowRoute()
                }
            } else {
                // The failure is reported from a launched coroutine, and not at all when scope is
                // null.
                manager.scope?.launch { routeLineFailure(manager) }
            }
        }
    }
}

/**
 * No path codes came from the route: the route line is reported as failed, as showRouteLine does.
 */
private fun routeLineFailure(manager: TileMapManager) {
    // Does nothing when no listener is set.
    manager.listener?.onErrorShowRoute()
}
