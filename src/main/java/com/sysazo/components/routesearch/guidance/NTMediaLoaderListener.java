package com.sysazo.components.routesearch.guidance;

/**
 * Listener that an NTMediaLoader holds for its loading (setNTMediaLoaderListener).
 */
public interface NTMediaLoaderListener {
}
