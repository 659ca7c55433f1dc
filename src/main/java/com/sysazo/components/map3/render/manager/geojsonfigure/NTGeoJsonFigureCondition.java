package com.sysazo.components.map3.render.manager.geojsonfigure;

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
     * No zoom range is set on a figure, so every zoom level is valid.
     */
    public boolean isValidZoom(float zoom) {
        return true;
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
}
