package com.sysazo.components.map3.render.manager.palette.tool;

import com.sysazo.components.map3.render.NTMapGLContext;
import com.sysazo.components.map3.render.ndk.palette.INTNvPalette;
import com.sysazo.components.map3.render.ndk.palette.NTNvPalette;

/**
 * Makes the native palettes of the palette manager from a palette's zip data.
 */
public final class NTPaletteCreator {

    private NTPaletteCreator() {
    }

    /**
     * withImages reads the symbol images as well (the main palette); polygonOnly keeps the polygon
     * paints alone (the map tiles' palette). Null when no palette is read from the data.
     */
    public static INTNvPalette loadFromZipData(float density, byte[] zipData, boolean withImages, boolean polygonOnly) {
        if (zipData == null) {
            return null;
        }
        return NTNvPalette.create(density, zipData, withImages, polygonOnly);
    }

    /**
     * Frees the palettes that the native side still holds from an earlier map, before a new palette
     * manager of this GL context makes its own.
     */
    public static void deletePalette(NTMapGLContext context) {
        NTNvPalette.deleteAll();
    }
}
