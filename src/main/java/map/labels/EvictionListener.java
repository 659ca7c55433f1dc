/*
 * Receives entries that the LRU texture cache drops and queues their sprites on the owning layer's
 * pendingDispose list, so they are released later by disposePending instead of at eviction.
 */
package map.labels;

import java.util.Map;

import app.overlay3.TextureSprite;

import geo.LruCache;

/**
 * LRU에서 밀려난 텍스처를 pendingDispose 목록에 넣는다.
 * 실제 해제는 LabelLayer#disposePending()에서 수행.
 */
public final class EvictionListener
        implements LruCache.LeavedEntryListener<TileKey, TextureSprite> {
    public final LabelLayer owner;

    public EvictionListener(LabelLayer owner) {
        this.owner = owner;
    }

    @Override
    public final void onLeavedEntry(Map.Entry<TileKey, TextureSprite> entry) {
        owner.pendingDispose.add(entry.getValue());
    }
}
