/*
 * Implements FileCache without storing anything: lookup always returns null, and store and clear
 * do nothing. It also offers static helpers that add a query parameter to a URL and that check
 * arguments.
 */
package app.support;

import java.io.File;

import diskcache.FileCache;
import keys.CacheKey;
import writers.CacheWriter;

public final class RequestUtils implements FileCache {
    @Override
    public File lookup(CacheKey key) {
        return null;
    }

    @Override
    public void store(CacheKey key, CacheWriter writer) {
    }

    /**
     * Adds "?name=value" when the URL has no '?', and "&name=value" otherwise, with no encoding;
     * for example ("a?x=1","y","2") gives "a?x=1&y=2".
     */
    public static String appendQuery(String url, String name, String value) {
        try {
            if (url.indexOf("?") == -1) {
                return url + "?" + name + "=" + value;
            }
            return url + "&" + name + "=" + value;
        } catch (Exception e) {
            return url;
        }
    }

    @Override
    public void clear() {
    }

    public static void checkNotNull(Object arg) {
        if (arg == null) {
            throw new NullPointerException("Argument must not be null");
        }
    }

    public static void checkArgument(String message, boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException(message);
        }
    }
}
