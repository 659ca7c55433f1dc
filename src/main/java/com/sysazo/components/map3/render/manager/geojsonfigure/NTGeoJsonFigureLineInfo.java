package com.sysazo.components.map3.render.manager.geojsonfigure;

import java.util.List;

import map.style.StrokeStyle;

/**
 * How the lines of a GeoJSON figure are stroked: the stroke styles, their draw priority and
 * visibility. GeoJsonFigureRenderer rebuilds its painters when the style tag changes.
 */
public class NTGeoJsonFigureLineInfo {

    public interface NTOnGeoJsonFigureLineInfoChangeStatusListener {
        void onChangeStatus();
    }

    private final List<StrokeStyle> mStrokeStyleList;

    private int mPriority;

    private boolean mIsVisible = true;

    private NTOnGeoJsonFigureLineInfoChangeStatusListener mListener;

    public NTGeoJsonFigureLineInfo(List<StrokeStyle> strokeStyleList) {
        mStrokeStyleList = strokeStyleList;
    }

    public List<StrokeStyle> getStrokeStyleList() {
        return mStrokeStyleList;
    }

    /** The style list itself tags the painters built from it. */
    public Object getStrokeStyleTag() {
        return mStrokeStyleList;
    }

    public int getPriority() {
        return mPriority;
    }

    public void setPriority(int priority) {
        if (mPriority == priority) {
            return;
        }
        mPriority = priority;
        update();
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public void setOnChangeStatusListener(NTOnGeoJsonFigureLineInfoChangeStatusListener listener) {
        mListener = listener;
    }

    private void update() {
        if (mListener != null) {
            mListener.onChangeStatus();
        }
    }
}
