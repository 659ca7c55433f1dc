package com.sysazo.components.routesearch.search;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceResult;
import com.sysazo.components.routesearch.route.NTNvRouteResult;

/**
 * Map data version that a route was searched on: read from the response's header.json, or taken
 * from the parsed route when the response has none.
 */
public final class NTSearchVersion {

    private final String mFormatVersion;

    public NTSearchVersion(String mFormatVersion) {
        this.mFormatVersion = mFormatVersion;
    }

    public String getMFormatVersion() {
        return mFormatVersion;
    }

    public static NTSearchVersion deserialize(JsonElement header) {
        String version = "";
        if (header != null && header.isJsonObject()) {
            JsonObject object = header.getAsJsonObject();
            if (object.has("mformat_version") && !object.get("mformat_version").isJsonNull()) {
                version = object.get("mformat_version").getAsString();
            }
        }
        return new NTSearchVersion(version);
    }

    public static NTSearchVersion create(NTNvRouteResult route, NTNvGuidanceResult guidance) {
        String version = route == null ? null : route.getMformatVersion();
        return new NTSearchVersion(version == null ? "" : version);
    }
}
