package com.sysazo.components.map3.options.access.loader.online.palette.domestic.internal;

import com.sysazo.components.map3.options.access.loader.online.palette.world.internal.NTPaletteUriBuilder;

import sharedinstance.UserQuery;

/**
 * URL of the domestic palette: the palette URL with the serial of the palette already held, so that
 * the server answers with a new palette only when the serial is old.
 */
public class NTDomesticPaletteUriBuilder extends NTPaletteUriBuilder {

    private static final String SERIAL_KEY = "serial";

    public NTDomesticPaletteUriBuilder(String host, UserQuery userQuery) {
        super(host, userQuery);
    }

    public void appendQuerySerialParam(String serial) {
        if (serial != null && !serial.isEmpty()) {
            appendQueryParameter(SERIAL_KEY, serial);
        }
    }
}
