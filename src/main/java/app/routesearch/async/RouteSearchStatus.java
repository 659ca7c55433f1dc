package app.routesearch.async;

/**
 * How a route search request ended; NONE while it is still running.
 */
public enum RouteSearchStatus {
    NONE(0),
    COMPLETED(1),
    TIMEOUT(2),
    CONNECTION_ERROR(3),
    CANCEL(4),
    TERMINATE(5),
    SEARCH_ERROR(6);

    private final int code;

    RouteSearchStatus(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
