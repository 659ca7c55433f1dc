/*
 * Holds the NavMapRenderer where a MapLock.Listener is expected.
 */
package app.map;

import app.map.layer.indoor.MapLock;

/**
 * ロックリレー
 */
public final class MapTileRelay implements MapLock.Listener
{
    public final NavMapRenderer $map;

    public MapTileRelay(final NavMapRenderer map) {$map=map;}
}
