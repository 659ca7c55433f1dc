/*
 * Gives ColorUpdater the renderer; applyColor casts its host to this class.
 */
package app.map;

/**
 * MapViewからColorUpdaterへのリレー
 */
public final class MapLayerRelay implements ColorUpdater.Listener
{
    public final NavMapRenderer $map;

    public MapLayerRelay(final NavMapRenderer map) {
        $map = map;
    }
}
