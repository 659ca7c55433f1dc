/*
 * Reports a failed route search as a Throwable carrying the section, an integer code and an
 * optional added via group.
 */
package app.data

import com.sysazo.components.routesearch.route.RouteSpotGroup
import com.sysazo.components.routesearch.search.NTRouteSection

data class RouteSearchError(
    val section: NTRouteSection?,
    val error: Int,
    val addedVia: RouteSpotGroup? = null
) : Throwable()
