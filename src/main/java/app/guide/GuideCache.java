/*
 * Memoizes values loaded for one guide point, keyed by string. Loaders read reader and pointIndex
 * from the instance they were given. getOrLoad checks the concurrent map, calls the loader on a
 * miss, and stores the outcome with putIfAbsent, so later calls for the key do not reload.
 */
package app.guide;

import com.sysazo.components.routesearch.guidance.NTNvGuidePointReader;

import app.util.NavigationLogger;

import java.io.IOException;
import java.util.concurrent.ConcurrentHashMap;

public abstract class GuideCache {

    /**
     * Stored in place of a null default; on a hit it is turned back into the caller's current
     * defaultValue.
     */
    public static final Object nullMarker = new Object();

    static {
        NavigationLogger.tagFor(GuidePoint.class);
    }

    public final ConcurrentHashMap<String, Object> cache;
    public final NTNvGuidePointReader reader;
    public final int pointIndex;

    public GuideCache(final NTNvGuidePointReader reader, final int pointIndex) {
        this.cache = new ConcurrentHashMap<>();
        this.reader = reader;
        this.pointIndex = pointIndex;
    }

    /**
     * Two threads that miss at once both run the loader; putIfAbsent keeps the first stored value,
     * but each thread returns its own loaded result.
     */
    public final <T> T getOrLoad(final String key, final Loader<T> loader,
                                 final T defaultValue) {

        final ConcurrentHashMap<String, Object> map = this.cache;
        final Object cachedValue = map.get(key);

        if (cachedValue != null) {
            return (cachedValue != nullMarker) ? ((T) cachedValue) : defaultValue;
        }

        Object loaded = null;
        // An IOException leaves loaded null, so the failure is cached like a null result and the
        // loader is not retried for this key.
        try {
            loaded = loader.load();
        } catch (IOException e) {
            e.toString();
            NavigationLogger logger = NavigationLogger.INSTANCE;
        }
        final Object loadedValue = loaded;
        if (loadedValue != null) {
            map.putIfAbsent(key, loadedValue);
            return (T) loadedValue;
        }

        // ConcurrentHashMapはnullを保持できないため、既定値がnullなら目印を格納する
        map.putIfAbsent(key, defaultValue != null ? defaultValue : nullMarker);
        return defaultValue;
    }

    public interface Loader<T> {
        T load() throws IOException;
    }
}
