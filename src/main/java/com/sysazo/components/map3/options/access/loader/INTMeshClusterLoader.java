package com.sysazo.components.map3.options.access.loader;

/**
 * Loader of the mesh clusters: the GL context clears its cache when the map options ask for it.
 */
public interface INTMeshClusterLoader {

    void clearCache();
}
