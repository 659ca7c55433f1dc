package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Typeface;

import com.sysazo.components.map3.render.manager.palette.type.NTPalettePolygonPaint;
import com.sysazo.components.map3.render.manager.palette.type.NTPaletteSymbolPaint;
import com.sysazo.components.map3.render.manager.palette.type.NTPaletteTextPaint;

/**
 * A palette whose paints the app may change: the polygons of an area kind, the icons of a signal
 * kind and the annotations of a zone kind are shown or hidden as the set paint says, until the
 * change is removed. Everything else is the wrapped palette's, and destroy frees it.
 */
public class NTNvPaletteWrapper implements INTNvPalette {

    private final INTNvPalette mPalette;

    public NTNvPaletteWrapper(INTNvPalette palette) {
        mPalette = palette;
    }

    public synchronized void setModifyPolygonPaint(String code, NTPalettePolygonPaint paint) {
        ndkSetModifyPolygonPaint(mPalette.getNative(), code, paint.isVisible());
    }

    public synchronized void removeModifyPolygonPaint(String code) {
        ndkRemoveModifyPolygonPaint(mPalette.getNative(), code);
    }

    public synchronized void setModifyIconPaint(String code, NTPaletteSymbolPaint paint) {
        ndkSetModifyIconPaint(mPalette.getNative(), code, paint.isVisible());
    }

    public synchronized void removeIconPaint(String code) {
        ndkRemoveModifyIconPaint(mPalette.getNative(), code);
    }

    public synchronized void setModifyAnnotationPaint(String code, NTPaletteTextPaint paint) {
        ndkSetModifyAnnotationPaint(mPalette.getNative(), code, paint.isVisible());
    }

    public synchronized void removeAnnotationPaint(String code) {
        ndkRemoveModifyAnnotationPaint(mPalette.getNative(), code);
    }

    @Override
    public long getNative() {
        return mPalette.getNative();
    }

    @Override
    public int getMode() {
        return mPalette.getMode();
    }

    @Override
    public void setMode(int mode) {
        mPalette.setMode(mode);
    }

    @Override
    public int getLayer() {
        return mPalette.getLayer();
    }

    @Override
    public long[] getNtjCodeList(String code) {
        return mPalette.getNtjCodeList(code);
    }

    @Override
    public void updateLayer(int meshScale, float meshZoom) {
        mPalette.updateLayer(meshScale, meshZoom);
    }

    @Override
    public NTNvPaletteSymbolImage getSymbolImage() {
        return mPalette.getSymbolImage();
    }

    @Override
    public NTNvPaletteSymbolImage getMarkImage() {
        return mPalette.getMarkImage();
    }

    @Override
    public NTNvPalettePolylinePaint getPolylinePaint(long code) {
        return mPalette.getPolylinePaint(code);
    }

    @Override
    public NTNvPaletteAnnotationPaint getAnnotationPaint(long code, float ratio, Typeface typeface, float outlineWidth) {
        return mPalette.getAnnotationPaint(code, ratio, typeface, outlineWidth);
    }

    @Override
    public NTNvPaletteMatPaint getMatPaint(long code) {
        return mPalette.getMatPaint(code);
    }

    @Override
    public NTNvPaletteIconPaint getIconPaint(long code) {
        return mPalette.getIconPaint(code);
    }

    @Override
    public void destroy() {
        mPalette.destroy();
    }

    private native boolean ndkSetModifyPolygonPaint(long palette, String code, boolean visible);

    private native boolean ndkRemoveModifyPolygonPaint(long palette, String code);

    private native boolean ndkSetModifyIconPaint(long palette, String code, boolean visible);

    private native boolean ndkRemoveModifyIconPaint(long palette, String code);

    private native boolean ndkSetModifyAnnotationPaint(long palette, String code, boolean visible);

    private native boolean ndkRemoveModifyAnnotationPaint(long palette, String code);
}
