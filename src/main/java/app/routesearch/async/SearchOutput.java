package app.routesearch.async;

/**
 * What a finished search hands to its task's onResult; RouteResultStore is the one output.
 */
public interface SearchOutput {
}
