package app.data

import app.routesearch.async.RouteResultStore
import com.sysazo.components.routesearch.search.NTRouteSection
import go.RouteCallback

class RouteEventRelay(
    val mapController: MapPresenter
) : RouteCallback {

    override fun onRouteSection(section: NTRouteSection, errorCode: Int) {
        // Section results always go out as Error and route changes as Success, both on
        // routeSearchResults.
        mapController.eventBus.routeSearchResults.emit(DataResult.Error(RouteSearchError(section, errorCode)))
    }

    override fun onRouteChange(route: RouteResultStore) {
        mapController.eventBus.routeSearchResults.emit(DataResult.Success(route))
    }
}
