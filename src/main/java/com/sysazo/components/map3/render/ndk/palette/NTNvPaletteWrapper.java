package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.PointF;
import android.graphics.Typeface;

import com.sysazo.components.map3.render.manager.palette.type.NTPalettePolygonPaint;
import com.sysazo.components.map3.render.manager.palette.type.NTPaletteSymbolPaint;
import com.sysazo.components.map3.render.manager.palette.type.NTPaletteTextPaint;

import java.util.HashMap;
import java.util.Map;

/**
 * A palette with the app's changes laid over it, by attribute code: polygon and symbol paints the
 * map sets for an attribute, and text paints that hide the annotation texts of an attribute (the
 * codes of an attribute are the palette's NTJ codes of it). Everything else is the wrapped
 * palette's.
 */
public class NTNvPaletteWrapper implements INTNvPalette {

    private final INTNvPalette mPalette;
    private final Map<String, NTPalettePolygonPaint> mPolygonPaintMap = new HashMap<>();
    private final Map<String, NTPaletteSymbolPaint> mIconPaintMap = new HashMap<>();
    private final Map<String, NTPaletteTextPaint> mAnnotationPaintMap = new HashMap<>();

    public NTNvPaletteWrapper(INTNvPalette palette) {
        mPalette = palette;
    }

    public synchronized void setModifyPolygonPaint(String code, NTPalettePolygonPaint paint) {
        mPolygonPaintMap.put(code, paint);
    }

    public synchronized void removeModifyPolygonPaint(String code) {
        mPolygonPaintMap.remove(code);
    }

    public synchronized void setModifyIconPaint(String code, NTPaletteSymbolPaint paint) {
        mIconPaintMap.put(code, paint);
    }

    public synchronized void removeIconPaint(String code) {
        mIconPaintMap.remove(code);
    }

    public synchronized void setModifyAnnotationPaint(String code, NTPaletteTextPaint paint) {
        mAnnotationPaintMap.put(code, paint);
    }

    public synchronized void removeAnnotationPaint(String code) {
        mAnnotationPaintMap.remove(code);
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
    public void destroy() {
        mPalette.destroy();
    }

    @Override
    public void updateLayer(int scale, float zoom) {
        mPalette.updateLayer(scale, zoom);
    }

    /** The wrapped palette's text paint, or an invalid one where a text paint hides the code. */
    @Override
    public synchronized NTNvPaletteAnnotationPaint getAnnotationPaint(long code, float ratio, Typeface typeface, float outlineWidth) {
        for (Map.Entry<String, NTPaletteTextPaint> entry : mAnnotationPaintMap.entrySet()) {
            if (!entry.getValue().isVisible() && contains(mPalette.getNtjCodeList(entry.getKey()), code)) {
                return new NTNvPaletteAnnotationPaint(false, 0, false, false, new PointF(), 0, 0.0f, 0, typeface, 0, 0.0f);
            }
        }
        return mPalette.getAnnotationPaint(code, ratio, typeface, outlineWidth);
    }

    @Override
    public NTNvPaletteMatPaint getMatPaint(long code) {
        return mPalette.getMatPaint(code);
    }

    /** The wrapped palette's icon paint, or an invalid one where a symbol paint hides the code. */
    @Override
    public synchronized NTNvPaletteIconPaint getIconPaint(long code) {
        for (Map.Entry<String, NTPaletteSymbolPaint> entry : mIconPaintMap.entrySet()) {
            if (!entry.getValue().isVisible() && contains(mPalette.getNtjCodeList(entry.getKey()), code)) {
                return new NTNvPaletteIconPaint();
            }
        }
        return mPalette.getIconPaint(code);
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

    private static boolean contains(long[] codes, long code) {
        if (codes == null) {
            return false;
        }
        for (long value : codes) {
            if (value == code) {
                return true;
            }
        }
        return false;
    }
}
