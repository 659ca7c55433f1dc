/*
 * Holds the NavMapRenderer so it can be passed where a ZoomConverter.Handle is expected.
 */
package app.map;

import app.overlay2.ZoomConverter;

/**
 * MapViewからZoomConverterへのリレー
 */
public final class MapViewRelay implements ZoomConverter.Handle
{
    public final NavMapRenderer $map;

    public MapViewRelay(final NavMapRenderer map) {
        $map = map;
    }
}
