/*
 * Holds the NavMapRenderer where a MapLink.Handle is expected.
 */
package app.map;

import app.overlay2.MapLink;

/**
 * MapViewからMapLinkへのリレー
 */
public final class MapStyleRelay implements MapLink.Handle
{
    public final NavMapRenderer $map;

    public MapStyleRelay(final NavMapRenderer map) {$map=map;}
}
