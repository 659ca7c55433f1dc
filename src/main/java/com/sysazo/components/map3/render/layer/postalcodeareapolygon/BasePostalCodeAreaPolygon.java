/*
 * Holds the shared state of a filled, outlined postal-code area figure: fill color, outline color
 * and width, a bounding rectangle and a native GL polygon that other code assigns. Each setter
 * stores the value, pushes it into the GL polygon when one exists, then calls update. Rendering
 * draws the polygon with the renderer's camera and does nothing while no polygon is set. Methods
 * that touch the polygon are synchronized so destroying, rendering and style changes don't
 * interleave.
 */
package com.sysazo.components.map3.render.layer.postalcodeareapolygon;

import android.content.Context;
import android.graphics.Color;

import com.sysazo.components.common.location.NTGeoRect;
import com.sysazo.components.map3.render.ndk.gl.polygon.NTNvGLPolygon;

import app.map.Environment;
import app.map.NavMapRenderer;

import render.gl.RenderContext;

/**
 * 郵便番号の図形表示を行うクラス.
 * 郵便番号のポリゴンは中身が塗られておりアウトラインが描画される.
 *
 */
public abstract class BasePostalCodeAreaPolygon extends PostalCodeAreaFigure {

    /** 中心色（初期値）. */
    private final static int DEFAUL_CENTER_COLOR = Color.argb(64, 255, 0, 64);
    /** 外周線色（初期値）. */
    private final static int DEFAUL_OUTSIDE_OLOR = Color.argb(255, 255, 0, 64);

    /** 矩形. */
    protected NTGeoRect mGeoRect;

    /** ポリゴン色. */
    protected int mColor = DEFAUL_CENTER_COLOR;


    /** アウトライン色. */
    protected int mLineColor = DEFAUL_OUTSIDE_OLOR;
    /** アウトライン幅. */
    protected float mLineWidth = 0.0f;

    /** GLポリゴンのデータ. */
    protected NTNvGLPolygon mNvGlPolygon;

    /**
     * コンストラクタ.
     */
    public BasePostalCodeAreaPolygon(Context context, boolean scalingTransitionEffect) {
        super(context, scalingTransitionEffect);
    }

    @Override
    void destroy() {
        destroyGLPolygon();
    }

    /**
     * Does nothing when no polygon exists; the rectangle is cleared together with the polygon, so
     * a destroyed figure reports no overlap with any area.
     */
    public synchronized void destroyGLPolygon() {
        if (mNvGlPolygon != null) {
            mNvGlPolygon.destroy();
            mNvGlPolygon = null;
            mGeoRect = null;
        }
    }


    @Override
    public void dispose(RenderContext renderContext) {
    }

    /**
     * ポリゴンの色を取得する.
     */
    public int getColor() {
        return mColor;
    }

    /**
     * 領域の矩形を取得.
     * @return 矩形。
     */
    public NTGeoRect getGeoRect() {
        return mGeoRect;
    }

    /**
     * ポリゴンのアウトラインの色を取得する.
     */
    public int getLineColor() {
        return mLineColor;
    }

    /**
     * ポリゴンのアウトラインの幅を取得する.
     */
    public float getLineWidth() {
        return mLineWidth;
    }
    @Override
    public boolean isInGeoRect(NTGeoRect geoRect) {
        // Reading the field once keeps the null check and the intersect call on the same
        // rectangle, since this method isn't synchronized and destroyGLPolygon may clear the field
        // meanwhile.
        NTGeoRect rect = mGeoRect;
        if (rect == null) {
            return false;
        }
        return rect.intersects(geoRect);
    }

    @Override
    public synchronized void onRender(RenderContext context, Environment environment) {
        if (mNvGlPolygon == null) {
            return;
        }
        // The environment must be a NavMapRenderer, otherwise the cast throws ClassCastException.
        NavMapRenderer mapRenderer = (NavMapRenderer) environment;
        mNvGlPolygon.render(context, mapRenderer.camera);
    }

    @Override
    public void onUnload() {
    }

    public synchronized void setColor(int color) {
        // The value is kept even with no polygon, so getColor returns it before a polygon exists.
        mColor = color;
        if (mNvGlPolygon != null) {
            mNvGlPolygon.setColor(color);
        }
        update();
    }

    public synchronized void setLineColor(int lineColor) {
        mLineColor = lineColor;
        if (mNvGlPolygon != null) {
            mNvGlPolygon.setLineColor(lineColor);
        }
        update();
    }

    public synchronized void setLineWidth(float lineWidth) {
        mLineWidth = lineWidth;
        if (mNvGlPolygon != null) {
            mNvGlPolygon.setLineWidth(lineWidth);
        }
        update();
    }

}
