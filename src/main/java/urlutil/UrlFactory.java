package urlutil;

import android.net.Uri;

import java.net.MalformedURLException;
import java.net.URL;

/**
 * Builds the post URL of the GPS-log uploader from its server URL and a path segment.
 */
public final class UrlFactory {

    /** createUrl("http://127.0.0.1:8080/log", "android") gives http://127.0.0.1:8080/log/android. */
    public static URL createUrl(String baseUrl, String path) {
        try {
            return new URL(Uri.parse(baseUrl).buildUpon().appendPath(path).build().toString());
        } catch (MalformedURLException e) {
            throw new IllegalArgumentException(baseUrl, e);
        }
    }
}
