package com.sysazo.components.map3.options.access.loader;

/**
 * Loader of the map annotations: the GL context clears its cache when the map options ask for it.
 */
public interface INTMapAnnotationLoader {

    void clearCache();
}
