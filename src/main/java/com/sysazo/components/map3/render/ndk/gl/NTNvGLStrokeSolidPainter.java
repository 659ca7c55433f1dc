/*
 * Builds a solid-line painter whose texture is a filled circle. The constructor draws an
 * anti-aliased circle, with the width as its diameter, into a power-of-two square bitmap, and
 * creates the native painter with that size and width. preRender uploads and binds the texture
 * once, and onUnload drops the reference so the next preRender uploads again. destroy disposes the
 * texture, frees the native object and recycles the bitmap.
 */
package com.sysazo.components.map3.render.ndk.gl;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;

import render.gl.FilterMode;
import render.gl.RenderContext;
import render.gl.Texture;
import render.gl.WrapMode;

import app.overlay3.TextureUtils;

/**
 * 実線ブラシ
 */
public class NTNvGLStrokeSolidPainter implements INTNvGLStrokePainter {

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    private long mInstance = 0;
    private final Bitmap mBitmap;
    private Texture mTexture;

    public NTNvGLStrokeSolidPainter(int color, float width) {
        // Defaults the arrow flag to false.
        this(color, width, false);
    }

    public NTNvGLStrokeSolidPainter(int color, float width, boolean isArrow) {
        Paint paint = new Paint();
        paint.setColor(color);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(0);

        // Truncates the width, e.g. 10.5 gives 10, and the loop below then doubles from 2 up to
        // 16. Widths under 2 keep the minimum size of 2.
        int bitmapSize = (int) width;
        // Reads the shared bitmap config; the value itself is unused.
        Bitmap.Config bitmapConfig = TextureUtils.bitmapConfig;
        // Texture size is a power of two, at least 2
        int textureSize = 2;
        while (textureSize < bitmapSize) {
            textureSize <<= 1;
        }
        Bitmap textureBitmap = Bitmap.createBitmap(textureSize, textureSize, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(textureBitmap);
        float circleRadius = width / 2;
        // The circle sits in the top-left corner with radius width / 2, e.g. centre and radius
        // 5.25 for width 10.5. The rest of the bitmap stays transparent.
        canvas.drawCircle(circleRadius, circleRadius, circleRadius, paint);
        mInstance = ndkCreate(textureSize, width);
        ndkSetArrow(mInstance, isArrow);
        mBitmap = textureBitmap;
    }

    @Override
    public void preRender(RenderContext renderContext) {
        if (mTexture != null) {
            return;
        }
        mTexture = renderContext.createTexture(mBitmap, new Texture.TextureOptions(WrapMode.CLAMP_TO_EDGE, WrapMode.CLAMP_TO_EDGE, FilterMode.LINEAR, FilterMode.LINEAR));
        ndkSetTexture(mInstance, mTexture.getNative().getInstance());
    }

    @Override
    public void destroy(RenderContext renderContext) {
        // A null context skips texture disposal, but the native object is still freed and the
        // bitmap recycled.
        if (renderContext != null && mTexture != null) {
            renderContext.disposeTexture(mTexture);
            mTexture = null;
        }
        ndkDestroy(mInstance);
        mBitmap.recycle();
        mInstance = 0;
    }

    @Override
    public void onUnload() {
        mTexture = null;
    }

    @Override
    public long getNative() {
        return mInstance;
    }

    public void setArrow(boolean isArrow) {
        ndkSetArrow(mInstance, isArrow);
    }

    public boolean getArrow() {
        return ndkGetArrow(mInstance);
    }

    /**
     * Reads the expand value back from the native object.
     */
    public float getExapnd() {
        return ndkGetExpand(mInstance);
    }

    public void setExpand(float expand) {
        ndkSetExpand(mInstance, expand);
    }

    private native long ndkCreate(int size, float strokeWidth);

    private native boolean ndkDestroy(long instance);

    private native boolean ndkSetArrow(long instance, boolean isArrow);

    private native boolean ndkGetArrow(long instance);

    private native boolean ndkSetExpand(long instance, float expand);

    private native float ndkGetExpand(long instance);

    private native void ndkSetTexture(long instance, long texture);
}
