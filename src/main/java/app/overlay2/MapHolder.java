/*
 * Wraps one NavMapRenderer in a public final field set once by the constructor.
 */
package app.overlay2;

import app.map.NavMapRenderer;

public final class MapHolder {
    public final NavMapRenderer map;

    public MapHolder(NavMapRenderer map)
    {
        this.map = map;
    }
}
