package com.sysazo.components.map3.render.ndk.palette;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Typeface;

/**
 * A palette read by the native renderer from a palette's zip data (its style definitions and
 * symbol images) at a screen density. The palette manager makes three from each zip: the main one
 * with its images, one of the polygons alone (map tiles) and one of the annotations.
 */
public class NTNvPalette implements INTNvPalette {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mNative;

    private NTNvPalette(long instance) {
        mNative = instance;
    }

    /** Null when the native side reads no palette from the data. */
    public static NTNvPalette create(float density, byte[] zipData, boolean withImages, boolean polygonOnly) {
        long instance = ndkCreate(density, zipData, withImages, polygonOnly);
        return instance == 0L ? null : new NTNvPalette(instance);
    }

    /** Frees every palette that the native side still holds. */
    public static void deleteAll() {
        ndkDeleteAll();
    }

    @Override
    public synchronized long getNative() {
        return mNative;
    }

    @Override
    public synchronized int getMode() {
        return ndkGetMode(mNative);
    }

    @Override
    public synchronized void setMode(int mode) {
        ndkSetMode(mNative, mode);
    }

    @Override
    public synchronized int getLayer() {
        return ndkGetLayer(mNative);
    }

    @Override
    public synchronized long[] getNtjCodeList(String code) {
        return ndkGetNtjCodeList(mNative, code);
    }

    @Override
    public synchronized void updateLayer(int meshScale, float meshZoom) {
        ndkUpdateLayer(mNative, meshScale, meshZoom);
    }

    /** Null when the palette was made without its images. */
    @Override
    public synchronized NTNvPaletteSymbolImage getSymbolImage() {
        return createImage(ndkGetSymbolImage(mNative), ndkGetSymbolCellSize(mNative));
    }

    /** Null when the palette was made without its images. */
    @Override
    public synchronized NTNvPaletteSymbolImage getMarkImage() {
        return createImage(ndkGetMarkImage(mNative), ndkGetMarkCellSize(mNative));
    }

    /**
     * The native side gives the paint as {has inner, inner colour, inner width, has outer, outer
     * width}; no values give a paint with neither part.
     */
    @Override
    public synchronized NTNvPalettePolylinePaint getPolylinePaint(long code) {
        int[] values = ndkGetPolylinePaint(mNative, code);
        if (values == null || values.length < 5) {
            return new NTNvPalettePolylinePaint(false, 0, 0, false, 0);
        }
        return new NTNvPalettePolylinePaint(values[0] != 0, values[1], values[2], values[3] != 0, values[4]);
    }

    /**
     * The native side gives {valid, origin code, bullet, force, text colour, outline colour, line
     * length in characters} and {text size, offset x, offset y}; the size is scaled by ratio.
     */
    @Override
    public synchronized NTNvPaletteAnnotationPaint getAnnotationPaint(long code, float ratio, Typeface typeface, float outlineWidth) {
        int[] values = ndkGetAnnotationPaintValues(mNative, code);
        float[] sizes = ndkGetAnnotationPaintSizes(mNative, code);
        if (values == null || values.length < 7 || sizes == null || sizes.length < 3) {
            return new NTNvPaletteAnnotationPaint(false, 0, false, false, new PointF(), 0, 0.0f, 0, typeface, 0, 0.0f);
        }
        return new NTNvPaletteAnnotationPaint(values[0] != 0, values[1], values[2] != 0, values[3] != 0,
                new PointF(sizes[1], sizes[2]), values[6], sizes[0] * ratio, values[4], typeface, values[5], outlineWidth);
    }

    /** The native side gives {valid, colour, padding}. */
    @Override
    public synchronized NTNvPaletteMatPaint getMatPaint(long code) {
        int[] values = ndkGetMatPaint(mNative, code);
        if (values == null || values.length < 3) {
            return new NTNvPaletteMatPaint(false, 0, 0);
        }
        return new NTNvPaletteMatPaint(values[0] != 0, values[1], values[2]);
    }

    /** The native side gives {valid, cell x, cell y} and {scale, offset x, offset y}. */
    @Override
    public synchronized NTNvPaletteIconPaint getIconPaint(long code) {
        int[] values = ndkGetIconPaintValues(mNative, code);
        float[] sizes = ndkGetIconPaintSizes(mNative, code);
        if (values == null || values.length < 3 || sizes == null || sizes.length < 3) {
            return new NTNvPaletteIconPaint(false, new Point(), 0.0f, new PointF());
        }
        return new NTNvPaletteIconPaint(values[0] != 0, new Point(values[1], values[2]), sizes[0], new PointF(sizes[1], sizes[2]));
    }

    @Override
    public synchronized void destroy() {
        ndkDestroy(mNative);
        mNative = 0;
    }

    /** The cell size is {width, height} in pixels. */
    private static NTNvPaletteSymbolImage createImage(Bitmap bitmap, int[] cellSize) {
        if (bitmap == null || cellSize == null || cellSize.length < 2) {
            return null;
        }
        return new NTNvPaletteSymbolImage(bitmap, cellSize[0], cellSize[1]);
    }

    private static native long ndkCreate(float density, byte[] zipData, boolean withImages, boolean polygonOnly);

    private static native boolean ndkDeleteAll();

    private native boolean ndkDestroy(long instance);

    private native int ndkGetMode(long instance);

    private native boolean ndkSetMode(long instance, int mode);

    private native int ndkGetLayer(long instance);

    private native long[] ndkGetNtjCodeList(long instance, String code);

    private native boolean ndkUpdateLayer(long instance, int meshScale, float meshZoom);

    private native Bitmap ndkGetSymbolImage(long instance);

    private native int[] ndkGetSymbolCellSize(long instance);

    private native Bitmap ndkGetMarkImage(long instance);

    private native int[] ndkGetMarkCellSize(long instance);

    private native int[] ndkGetPolylinePaint(long instance, long code);

    private native int[] ndkGetAnnotationPaintValues(long instance, long code);

    private native float[] ndkGetAnnotationPaintSizes(long instance, long code);

    private native int[] ndkGetMatPaint(long instance, long code);

    private native int[] ndkGetIconPaintValues(long instance, long code);

    private native float[] ndkGetIconPaintSizes(long instance, long code);
}
