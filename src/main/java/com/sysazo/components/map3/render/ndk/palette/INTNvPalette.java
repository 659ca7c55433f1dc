package com.sysazo.components.map3.render.ndk.palette;

/**
 * A palette (the colours and styles of the map) on the native side: the renderers are handed its
 * native instance; its mode (day, night, ...) is read and set by the palette manager and the
 * layers, which also ask for the layer it draws at and for the NTJ codes of an attribute.
 */
public interface INTNvPalette {

    long getNative();

    int getMode();

    void setMode(int mode);

    int getLayer();

    long[] getNtjCodeList(String code);

    void destroy();
}
