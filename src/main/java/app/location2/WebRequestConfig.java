/*
 * Carries the base URL and a header provider for web requests. Headers are fetched from the
 * initializer again on each getHeaders call.
 */
package app.location2;

import android.content.Context;

import java.util.Map;

import app.navi.DealerCallbacks;
import sharedinstance.CacheOptions;

public final class WebRequestConfig implements CacheOptions {

    public final String baseUrl;

    /**
     * Must be a DealerCallbacks, because getHeaders casts it.
     */
    public final FrozenRoadMapBottomArea headerProvider;

    public WebRequestConfig(Context appContext, String finalBaseUrl, FrozenRoadMapBottomArea provider) {
        this.baseUrl = finalBaseUrl;
        this.headerProvider = provider;
    }

    @Override
    public final Map<String, String> getHeaders() {
        return ((DealerCallbacks) this.headerProvider).settings.initializer.urlInitializer.getRequestHeaderMap().invoke();
    }

}
