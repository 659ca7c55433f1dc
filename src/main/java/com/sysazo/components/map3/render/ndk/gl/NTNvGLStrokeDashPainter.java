/*
 * Turns a dash pattern bitmap into a native stroke painter backed by a GL texture. The constructor
 * copies the bitmap into the top-left of a power-of-two ARGB bitmap and creates the native painter
 * with sizes scaled by dashLength. preRender uploads and binds the texture once, and onUnload
 * drops it so the next preRender uploads again. destroy releases the texture, the native object
 * and the bitmap.
 */
package com.sysazo.components.map3.render.ndk.gl;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import render.gl.FilterMode;
import render.gl.RenderContext;
import render.gl.Texture;
import render.gl.WrapMode;

import app.overlay3.TextureUtils;

public class NTNvGLStrokeDashPainter implements INTNvGLStrokePainter {

    private long mInstance = 0;
    private final Bitmap mBitmap;
    private Texture mTexture;

    static {
        System.loadLibrary("NvShared");
        System.loadLibrary("NvRenderer");
    }

    /**
     * Uses the bitmap width as the dash length, which makes the scale 1.
     */
    public NTNvGLStrokeDashPainter(Bitmap dashBitmap, float strokeWidth) {
        this(dashBitmap, dashBitmap.getWidth(), strokeWidth);
    }

    /**
     * Constructor.
     *
     * @param dashBitmap 描画元のDashBitmap
     * @param dashLength 実際に描画する dash の長さ [m]
     * @param strokeWidth 幅 [m]
     */
    public NTNvGLStrokeDashPainter(Bitmap dashBitmap, float dashLength, float strokeWidth) {

        // Reads the shared bitmap config; the value itself is unused.
        Bitmap.Config bitmapConfig = TextureUtils.bitmapConfig;

        // Texture sizes are powers of two, at least 2
        int dashTextureWidth = 2;
        // Doubles up to the first power of two not smaller than the bitmap, e.g. width 100 gives
        // 128, and width 128 stays 128.
        while (dashTextureWidth < dashBitmap.getWidth()) {
            dashTextureWidth <<= 1;
        }

        int dashTextureHeight = 2;
        while (dashTextureHeight < dashBitmap.getHeight()) {
            dashTextureHeight <<= 1;
        }

        // Example: a 100x20 bitmap with dashLength 50 gives scale 0.5, a 128x32 texture, padded
        // sizes 64 and 16, and content sizes 50 and 10.
        float dashScale = dashLength / dashBitmap.getWidth();
        float dashWidth = dashTextureWidth * dashScale;
        float dashHeight = dashTextureHeight * dashScale;
        float textureWidth = dashBitmap.getWidth() * dashScale;
        float textureHeight = dashBitmap.getHeight() * dashScale;

        Bitmap textureBitmap = Bitmap.createBitmap(dashTextureWidth, dashTextureHeight, Bitmap.Config.ARGB_8888);
        Canvas canvas4texture = new Canvas(textureBitmap);
        canvas4texture.drawBitmap(dashBitmap, 0, 0, null);

        mBitmap = textureBitmap;
        // The padded sizes go as the two truncated int arguments, and the content sizes as the
        // next two floats.
        mInstance = ndkCreate((int) dashWidth, (int) dashHeight, textureWidth, textureHeight, strokeWidth);
    }

    public void preRender(RenderContext renderContext) {
        if (mTexture != null) {
            return;
        }
        mTexture = renderContext.createTexture(mBitmap, new Texture.TextureOptions(WrapMode.CLAMP_TO_EDGE, WrapMode.CLAMP_TO_EDGE, FilterMode.LINEAR, FilterMode.LINEAR));
        ndkSetTexture(mInstance, mTexture.getNative().getInstance());
    }

    @Override
    public void destroy(RenderContext renderContext) {
        // With a null context the texture is not disposed, but the native object is still freed
        // and the bitmap recycled.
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

    private native long ndkCreate(int textureWidth, int textureHeight, float dashWidth, float dashHeight, float strokeWidth);

    private native boolean ndkDestroy(long instance);

    private native void ndkSetTexture(long instance, long texture);
}
