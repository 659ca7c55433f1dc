/*
 * Keeps the given LibraService for a simulation listener that overrides nothing.
 */
package app.location2;

public final class RouteEventHolder implements RouteSimulationBase.SimulationListener {
    public final LibraService service;

    public RouteEventHolder(LibraService object) {
        service = object;
    }
}
