package com.sysazo.components.map3.options.access.loader;

/**
 * Loader of the administrative codes; the GL context hands it to the administrative code manager.
 */
public interface INTAdministrativeCodeLoader {
}
