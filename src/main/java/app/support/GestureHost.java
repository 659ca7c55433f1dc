package app.support;

/**
 * The separators that UrlBuilder puts between a parameter's name and values, looked up by number.
 * The code hides their text and it is not decoded here: asking for one throws, so a request that
 * needs a separator (the online route search's parameters) is not built.
 */
final class GestureHost {

    private GestureHost() {
    }

    static String separator(int id) {
        throw new UnsupportedOperationException("UrlBuilder separator " + id + " is hidden in the code and not decoded");
    }
}
