package com.sysazo.components.map3.options.access.loader;

/**
 * Loader of the map's configuration; the GL context hands it to the configuration manager.
 */
public interface INTMapMarsConfigLoader {
}
