package com.sysazo.components.map3.options.access.loader;

/**
 * Loader of the fine traffic information: the GL context clears its cache when the map options ask for it.
 */
public interface INTTrafficFineLoader {

    void clearCache();
}
