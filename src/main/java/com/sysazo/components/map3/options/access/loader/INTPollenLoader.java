package com.sysazo.components.map3.options.access.loader;

/**
 * Loader of the pollen data; the GL context hands it to the pollen manager.
 */
public interface INTPollenLoader {
}
