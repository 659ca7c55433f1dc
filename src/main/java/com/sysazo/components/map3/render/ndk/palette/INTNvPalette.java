package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Typeface;

/**
 * A palette (the colours and styles of the map) on the native side: the renderers are handed its
 * native instance; its mode (day, night, ...) is read and set by the palette manager and the
 * layers, which also ask for the layer it draws at and for the NTJ codes of an attribute. The palette
 * manager moves it to the scale and zoom of the camera (updateLayer) and makes the icon and mark
 * textures from its images; the road layers take the line paint of a road kind from it, and the
 * annotation renderers the text (at a ratio of its size, in a typeface, null for the default, with
 * an outline width), mat and icon paints of an annotation kind.
 */
public interface INTNvPalette {

    long getNative();

    int getMode();

    void setMode(int mode);

    int getLayer();

    long[] getNtjCodeList(String code);

    void updateLayer(int meshScale, float meshZoom);

    NTNvPaletteSymbolImage getSymbolImage();

    NTNvPaletteSymbolImage getMarkImage();

    NTNvPalettePolylinePaint getPolylinePaint(long code);

    NTNvPaletteAnnotationPaint getAnnotationPaint(long code, float ratio, Typeface typeface, float outlineWidth);

    NTNvPaletteMatPaint getMatPaint(long code);

    NTNvPaletteIconPaint getIconPaint(long code);

    void destroy();
}
