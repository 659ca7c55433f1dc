package go;

import app.routesearch.async.RouteResultStore;

import com.sysazo.components.routesearch.search.NTRouteSection;

/**
 * Hears how a route search of the navigation API ended: the new route, or the section that
 * failed with its error code.
 */
public interface RouteCallback {

    void onRouteSection(NTRouteSection section, int errorCode);

    void onRouteChange(RouteResultStore route);
}
