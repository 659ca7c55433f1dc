/*
 * Every field is final and set from the constants below, so each instance reports the same fill,
 * outline, width, 0–24 zoom range, outside colour and visibility. The status-change listener is
 * the only state that a caller can change.
 */
package com.sysazo.components.map3.render.manager.administrativepolygon;

import android.graphics.Color;

import com.sysazo.components.map3.type.NTZoomRange;

/**
 * 行政区域ポリゴンの表示条件: the style new areas are drawn with, whether they are shown, and the
 * colour of the area outside them (-1 for none).
 */
public class NTAdministrativePolygonCondition {

    /**
     * Both colours use red 255, green 0 and blue 64. The fill has alpha 64, so the map shows
     * through it, while the outline is opaque at alpha 255.
     */
    private static final int DEFAULT_POLYGON_COLOR = Color.argb(64, 255, 0, 64);
    private static final int DEFAULT_POLYLINE_COLOR = Color.argb(255, 255, 0, 64);
    private static final float DEFAULT_POLYLINE_WIDTH = 2.0f;
    private static final float DEFAULT_MIN_ZOOM = 0.0f;
    private static final float DEFAULT_MAX_ZOOM = 24.0f;
    private static final int NO_OUTSIDE_COLOR = -1;

    /**
     * 設定変更時に呼び出されるリスナーインターフェイス.
     */
    public interface NTOnAdministrativePolygonStatusChangeListener {

        /**
         * @param isChangeVisible 表示状態が変わった場合はtrue
         */
        void onChangeStatus(boolean isChangeVisible);
    }

    private final int mPolygonColor = DEFAULT_POLYGON_COLOR;
    private final int mPolylineColor = DEFAULT_POLYLINE_COLOR;
    private final float mPolylineWidth = DEFAULT_POLYLINE_WIDTH;
    /**
     * Each instance builds its own range from 0 and 24, and getZoomRange returns that same object
     * on every call.
     */
    private final NTZoomRange mZoomRange = new NTZoomRange(DEFAULT_MIN_ZOOM, DEFAULT_MAX_ZOOM);
    private final int mOutsideColor = NO_OUTSIDE_COLOR;
    private final boolean mIsVisible = true;

    private NTOnAdministrativePolygonStatusChangeListener mStatusChangeListener;

    public int getPolygonColor() {
        return mPolygonColor;
    }

    public int getPolylineColor() {
        return mPolylineColor;
    }

    public float getPolylineWidth() {
        return mPolylineWidth;
    }

    public NTZoomRange getZoomRange() {
        return mZoomRange;
    }

    public int getOutsideColor() {
        return mOutsideColor;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Only one listener is held: a later call replaces the earlier one, and null clears it. The
     * method is final, so a subclass cannot change how the listener is stored.
     */
    public final void setStatusChangeListener(NTOnAdministrativePolygonStatusChangeListener statusChangeListener) {
        mStatusChangeListener = statusChangeListener;
    }
}
