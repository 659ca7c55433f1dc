package com.sysazo.components.map3.options.access.loader;

/**
 * Loader of the customized-route information; the GL context hands it to the customized-route manager.
 */
public interface INTCustomizedRouteInfoLoader {
}
