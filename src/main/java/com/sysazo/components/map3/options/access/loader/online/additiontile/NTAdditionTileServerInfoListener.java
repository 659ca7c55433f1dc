package com.sysazo.components.map3.options.access.loader.online.additiontile;

import sharedinstance.HeaderSupplier;

import java.util.List;
import java.util.Map;

import app.color.MapTile;


/**
 * Per-server tile settings; request headers come through HeaderSupplier.
 */
public interface NTAdditionTileServerInfoListener extends HeaderSupplier {

    String getSerial();

    List<String> getCopyright();

    int getMaxZoomLevel();

    int getMinZoomLevel();

    String getRequestUrl(MapTile tile);

    NTAdditionTileErrorHandlingType getErrorHandlingType(int statusCode);

    /**
     * Declared with a raw Map; NTAdditionTileServerInfo returns a Map<String, String>.
     */
    @Override
    Map getHeaders();

}
