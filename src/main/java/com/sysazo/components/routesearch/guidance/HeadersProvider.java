/*
 * Supplies headers for web requests by reading them from the loader's requestConfig, which must be
 * a WebRequestConfig or the cast throws ClassCastException.
 */
package com.sysazo.components.routesearch.guidance;

import app.location2.WebRequestConfig;
import sharedinstance.HeaderSupplier;

import java.util.Map;

public final class HeadersProvider implements HeaderSupplier {

    public final NTOnlineMediaLoader downloader;

    public HeadersProvider(NTOnlineMediaLoader downloader) {
        this.downloader = downloader;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return ((WebRequestConfig) downloader.requestConfig).getHeaders();
    }
}
