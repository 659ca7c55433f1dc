/*
 * Keeps the given LibraService for a search listener that overrides nothing.
 */
package app.location2;

public final class ServiceHolder implements RouteSearchCoordinator.SearchListener {
    public final LibraService service;

    public ServiceHolder(LibraService object) {
        service = object;
    }
}
