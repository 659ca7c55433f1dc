package com.sysazo.components.map3.options.access.loader;

/**
 * Loader of the administrative area polygons: the GL context clears its cache when the map options ask for it.
 */
public interface INTAdministrativePolygonLoader {

    void clearCache();
}
