package com.sysazo.components.map3.render.manager.maptile;

/**
 * How the satellite tiles are shown: the zoom correction of their tiles. A change is reported to
 * the listener (the map tile manager the condition is set on).
 */
public class NTSatelliteCondition {

    public interface OnChangeStatusListener {
        void onChangeStatus();
    }

    private OnChangeStatusListener mListener;

    private float mTileZoomCorrection = 0.0f;

    public float getTileZoomCorrection() {
        return mTileZoomCorrection;
    }

    public void setTileZoomCorrection(float correction) {
        mTileZoomCorrection = correction;
        if (mListener != null) {
            mListener.onChangeStatus();
        }
    }

    void setListenerInternal(OnChangeStatusListener listener) {
        mListener = listener;
    }
}
