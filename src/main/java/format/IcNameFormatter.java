package format;

/**
 * Joins a URL's base and its query string (UrlBuilder.toString).
 */
public final class IcNameFormatter {

    private IcNameFormatter() {
    }

    /** The base followed by the query; a null query leaves the base alone. */
    public static String combine(String baseUrl, String query) {
        return query == null ? baseUrl : baseUrl + query;
    }
}
