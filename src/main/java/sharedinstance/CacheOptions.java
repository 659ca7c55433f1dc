package sharedinstance;

import java.util.Map;

/**
 * The request settings that the engine's online loaders (route search, weather, spot guidance,
 * GPS-log upload) add to their requests.
 */
public interface CacheOptions {
    /** Extra request headers, or null for none. */
    Map<String, String> getHeaders();
}
