package com.sysazo.components.map3.options.access.loader;

/**
 * Loader of the shapes of customized routes: the GL context clears its cache when the map options ask for it.
 */
public interface INTCustomizedRouteShapeLoader {

    void clearCache();
}
