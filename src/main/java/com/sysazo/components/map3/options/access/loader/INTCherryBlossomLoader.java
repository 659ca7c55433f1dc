package com.sysazo.components.map3.options.access.loader;

/**
 * Loader of the cherry-blossom points: the GL context clears its cache when the map options ask for it.
 */
public interface INTCherryBlossomLoader {

    void clearCache();
}
