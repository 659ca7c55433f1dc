package com.sysazo.components.map3.options.access.loader;

/**
 * Loader of the grid weather data; the GL context hands it to the grid weather manager.
 */
public interface INTGridWeatherLoader {
}
