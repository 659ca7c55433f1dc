package app.routesearch.async;

/** Search completed (status == COMPLETED) or Search failed (status != COMPLETED and result == null)
 */
public final class SearchResult {

    public final SearchOutput result;

    public final RouteSearchStatus status;

    public SearchResult(SearchOutput result) {
        this.result = result;
        this.status = RouteSearchStatus.COMPLETED;
    }

    /**
     * Status-only result; result stays null, so check status before reading result.
     */
    public SearchResult(RouteSearchStatus status) {
        this.result = null;
        this.status = status;
    }
}
