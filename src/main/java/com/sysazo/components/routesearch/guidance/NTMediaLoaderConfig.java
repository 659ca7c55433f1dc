package com.sysazo.components.routesearch.guidance;

/**
 * Settings of an NTMediaLoader; the loader keeps them and a new instance is the default.
 */
public class NTMediaLoaderConfig {
}
