package com.sysazo.components.map3.options.access.loader;

/**
 * Loader of the roadside trees: the GL context clears its cache when the map options ask for it.
 */
public interface INTRoadsideTreeLoader {

    void clearCache();
}
