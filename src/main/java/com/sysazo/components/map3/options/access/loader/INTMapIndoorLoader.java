package com.sysazo.components.map3.options.access.loader;

/**
 * Loader of the indoor maps: the GL context clears its cache when the map options ask for it.
 */
public interface INTMapIndoorLoader {

    void clearCache();
}
