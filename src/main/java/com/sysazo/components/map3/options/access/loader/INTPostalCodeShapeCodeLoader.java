package com.sysazo.components.map3.options.access.loader;

/**
 * Loader of the postal-code shape codes: the GL context clears its cache when the map options ask for it.
 */
public interface INTPostalCodeShapeCodeLoader {

    void clearCache();
}
