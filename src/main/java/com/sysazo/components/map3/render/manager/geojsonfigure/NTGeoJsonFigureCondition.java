package com.sysazo.components.map3.render.manager.geojsonfigure;

import com.sysazo.components.map3.type.NTZoomRange;

/**
 * The handle of one GeoJSON figure that NTGeoJsonFigureManager.addGeoJsonFigure returns: whether it
 * draws on the overlay layer, and the listener the manager redraws through.
 */
public class NTGeoJsonFigureCondition {

    public interface NTOnGeoJsonFigureStatusChangeListener {
        void onChangeStatus(boolean changedClickContent);
    }

    private final boolean mIsOverlay;

    private boolean mIsVisible = true;

    private boolean mIsClickable = true;

    private NTZoomRange mZoomRange;

    private NTOnGeoJsonFigureStatusChangeListener mStatusChangeListener;

    public NTGeoJsonFigureCondition(boolean overlay) {
        mIsOverlay = overlay;
    }

    public boolean isOverlay() {
        return mIsOverlay;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public boolean isClickable() {
        return mIsClickable;
    }

    /**
     * Without a zoom range every zoom level is valid.
     */
    public boolean isValidZoom(float zoom) {
        return mZoomRange == null || mZoomRange.contains(zoom);
    }

    public void setStatusChangeListener(NTOnGeoJsonFigureStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    /** Setting the same value again sends no notification, as the other conditions do. */
    public void setVisible(boolean isVisible) {
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(false);
        }
    }

    public void setZoomRange(NTZoomRange zoomRange) {
        if (mZoomRange != null && mZoomRange.equals(zoomRange)) {
            return;
        }
        mZoomRange = new NTZoomRange(zoomRange);
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(false);
        }
    }

    public void setClickable(boolean isClickable) {
        if (mIsClickable == isClickable) {
            return;
        }
        mIsClickable = isClickable;
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(true);
        }
    }
}
