package app.color;

/**
 * A map tile of the Web Mercator grid: column x and row y at a zoom level.
 */
public final class MapTile {

    public int x;
    public int y;
    public int zoom;

    public MapTile(int zoom) {
        this(0, 0, zoom);
    }

    public MapTile(int x, int y, int zoom) {
        this.x = x;
        this.y = y;
        this.zoom = zoom;
    }

    /** The tile one zoom level up that holds this one, or null at zoom 0. */
    public MapTile getParent() {
        return zoom <= 0 ? null : new MapTile(x / 2, y / 2, zoom - 1);
    }

    public MapTile parent() {
        return getParent();
    }

    @Override
    public boolean equals(Object other) {
        if (!(other instanceof MapTile)) {
            return false;
        }
        MapTile tile = (MapTile) other;
        return x == tile.x && y == tile.y && zoom == tile.zoom;
    }

    @Override
    public int hashCode() {
        return (zoom * 31 + x) * 31 + y;
    }

    @Override
    public String toString() {
        return zoom + "/" + x + "/" + y;
    }
}
