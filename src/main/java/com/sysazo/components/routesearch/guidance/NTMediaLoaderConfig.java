package com.sysazo.components.routesearch.guidance;

/**
 * Settings of an NTMediaLoader; the loader keeps them and a new instance is the default.
 */
public class NTMediaLoaderConfig {

    /** Format of the guide images the server sends. */
    public enum ImageFormat {
        BMP,
        WEBP
    }

    public ImageFormat imageFormat = ImageFormat.BMP;
}
