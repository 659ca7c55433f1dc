package com.sysazo.components.map3.options.access.loader;

/**
 * Loader of the addition tiles (heat maps and other tiles laid over the map): the GL context clears its cache when the map options ask for it.
 */
public interface INTAdditionTileLoader {

    void clearCache();
}
