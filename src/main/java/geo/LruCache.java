/*
 * A LinkedHashMap in insertion order that drops its eldest entry once its size exceeds a capacity,
 * optionally reporting each dropped entry to a listener. get moves a hit to the newest position by
 * removing and re-putting it, and each put runs removeEldestEntry.
 */
package geo;

import java.util.LinkedHashMap;
import java.util.Map;

public class LruCache<K, V> extends LinkedHashMap<K, V> {
    /**
     * Can only grow after construction, through jumpUpCapacity; a smaller value there is ignored.
     */
    private int mCapacity;
    private LruCache.LeavedEntryListener<K, V> mOnLeavedEntryListener;

    public LruCache(int capacity) {
        this(capacity, null);
    }

    public LruCache(int capacity, LruCache.LeavedEntryListener<K, V> listener) {
        this.mCapacity = capacity;
        this.mOnLeavedEntryListener = listener;
    }

    @Override
    public V get(Object key) {
        V value = super.get(key);
        // A key mapped to null counts as a miss and keeps its position.
        if (value != null) {
            // Re-insert so the entry becomes the most recently used one.
            remove(key);
            put((K) key, value);
        }

        return value;
    }

    public void jumpUpCapacity(int capacity) {
        if (this.mCapacity < capacity) {
            this.mCapacity = capacity;
        }

    }

    @Override
    public boolean removeEldestEntry(Map.Entry<K, V> entry) {
        boolean evict;
        // With capacity 2, the third put pushes size to 3, so the eldest entry is reported to the
        // listener and then removed by the map.
        if (this.size() > this.mCapacity) {
            evict = true;
        } else {
            evict = false;
        }

        if (evict && this.mOnLeavedEntryListener != null) {
            this.mOnLeavedEntryListener.onLeavedEntry(entry);
        }

        return evict;
    }

    public void setListener(LruCache.LeavedEntryListener<K, V> listener) {
        this.mOnLeavedEntryListener = listener;
    }

    public interface LeavedEntryListener<K, V> {
        void onLeavedEntry(Map.Entry<K, V> entry);
    }
}
