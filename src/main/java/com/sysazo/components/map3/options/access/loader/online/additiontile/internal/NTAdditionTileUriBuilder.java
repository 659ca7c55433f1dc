package com.sysazo.components.map3.options.access.loader.online.additiontile.internal;

import android.net.Uri;

import java.util.Map;

import app.color.MapTile;

/**
 * URL of one addition tile: the server's template with its {Z}, {X} and {Y} put in for the tile,
 * and the server's URL parameters as query.
 */
public class NTAdditionTileUriBuilder {

    private final String mTemplate;
    private final Map<String, String> mUrlParams;

    public NTAdditionTileUriBuilder(String template, Map<String, String> urlParams) {
        mTemplate = template;
        mUrlParams = urlParams;
    }

    public String makeTileURL(MapTile tile) {
        String url = mTemplate.replace("{Z}", Integer.toString(tile.zoom))
                .replace("{X}", Integer.toString(tile.x))
                .replace("{Y}", Integer.toString(tile.y));
        Uri.Builder builder = Uri.parse(url).buildUpon();
        for (Map.Entry<String, String> param : mUrlParams.entrySet()) {
            builder.appendQueryParameter(param.getKey(), param.getValue());
        }
        return builder.build().toString();
    }
}
