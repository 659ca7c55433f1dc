/*
 * Holds the drawing settings of a figure's polygons. Each setter stores its value and then tells
 * the registered listener, so the listener can redraw with the new settings.
 */
package com.sysazo.components.map3.render.manager.geojsonfigure;

/**
 * How the polygons of a GeoJSON figure are drawn: fill and outline colour, outline width, an
 * optional texture resource (null for none), draw priority and visibility.
 */
public class NTGeoJsonFigurePolygonInfo {

    public interface NTOnGeoJsonFigurePolygonInfoChangeStatusListener {
        void onChangeStatus();
    }

    private int mPriority;

    private int mPolygonColor;

    private int mPolylineColor;

    private float mPolylineWidth;

    private Integer mPolygonTextureResId;

    private boolean mIsVisible = true;

    private NTOnGeoJsonFigurePolygonInfoChangeStatusListener mListener;

    public int getPriority() {
        return mPriority;
    }

    /**
     * The listener is told even when the new priority equals the old one, because no comparison is
     * made here.
     */
    public void setPriority(int priority) {
        mPriority = priority;
        update();
    }

    public int getPolygonColor() {
        return mPolygonColor;
    }

    public void setPolygonColor(int color) {
        mPolygonColor = color;
        update();
    }

    public int getPolylineColor() {
        return mPolylineColor;
    }

    public void setPolylineColor(int color) {
        mPolylineColor = color;
        update();
    }

    public float getPolylineWidth() {
        return mPolylineWidth;
    }

    /**
     * Any float is stored as given, zero included, before the listener is told.
     */
    public void setPolylineWidth(float width) {
        mPolylineWidth = width;
        update();
    }

    public Integer getPolygonTextureResId() {
        return mPolygonTextureResId;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Only one listener is kept: setting another replaces it, and null detaches it.
     */
    public void setOnChangeStatusListener(NTOnGeoJsonFigurePolygonInfoChangeStatusListener listener) {
        mListener = listener;
    }

    /**
     * With no listener set, changes are only stored and nobody is told.
     */
    private void update() {
        if (mListener != null) {
            mListener.onChangeStatus();
        }
    }
}
