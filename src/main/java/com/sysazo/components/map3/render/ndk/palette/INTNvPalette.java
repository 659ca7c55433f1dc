package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Typeface;

/**
 * A palette (the colours and styles of the map) on the native side: the renderers are handed its
 * native instance; its mode (day, night, ...) is read and set by the palette manager and the
 * layers, which also ask for the layer it draws at and for the NTJ codes of an attribute. The
 * annotation renderers set it to the scale and zoom they build for and ask it how to draw the
 * text, mat and icon of each annotation code; the layers ask how to stroke the lines of a code.
 */
public interface INTNvPalette {

    long getNative();

    int getMode();

    void setMode(int mode);

    int getLayer();

    long[] getNtjCodeList(String code);

    void destroy();

    void updateLayer(int scale, float zoom);

    NTNvPaletteAnnotationPaint getAnnotationPaint(long code, float ratio, Typeface typeface, float outlineWidth);

    NTNvPaletteMatPaint getMatPaint(long code);

    NTNvPaletteIconPaint getIconPaint(long code);

    NTNvPaletteSymbolImage getSymbolImage();

    NTNvPalettePolylinePaint getPolylinePaint(long code);
}
