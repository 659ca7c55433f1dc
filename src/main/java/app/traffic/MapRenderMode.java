package app.traffic;

/**
 * How the base map is drawn.
 */
public enum MapRenderMode {
    RASTER
}
