/*
 * Plain holder for route settings: a fixed connection mode and travel mode, plus mutable fields
 * for a route identifier, two result stores and two flags.
 */
package app.location2;

import app.routesearch.async.RouteResultStore;
import app.util.NavigationLogger;
import com.sysazo.components.routesearch.route.NTRouteSummary;

public final class RouteSettings {
    public final TravelMode vehicle;
    public final ConnectionMode mode;
    public NTRouteSummary.RouteSearchIdentifier identifier;
    public RouteResultStore startCallback;
    public RouteResultStore endCallback;
    public boolean flag;
    public boolean flag2;

    static {
        NavigationLogger.tagFor(RouteSettings.class);
    }

    /**
     * The parameter order is mode first, then vehicle.
     */
    public RouteSettings(ConnectionMode mode, TravelMode vehicle) {
        this.mode = mode;
        this.vehicle = vehicle;
    }
}
