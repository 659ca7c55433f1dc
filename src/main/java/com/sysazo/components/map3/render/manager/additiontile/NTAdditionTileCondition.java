package com.sysazo.components.map3.render.manager.additiontile;

import com.sysazo.components.map3.type.NTZoomRange;

/**
 * How one kind of addition tile is shown: whether it is on, the zoom range it shows in, the zoom
 * correction of its tiles, its alpha and whether it masks annotations. Every change is reported to
 * the listener (the addition tile manager the condition is set on).
 */
public class NTAdditionTileCondition {

    public interface NTOnAdditionTileStatusChangeListener {
        void onChangeStatus();
    }

    private NTOnAdditionTileStatusChangeListener mStatusChangeListener;

    private boolean mEnabled = false;

    private boolean mAnnotationMaskEnabled = false;

    private NTZoomRange mZoomRange;

    private float mTileZoomCorrection = 0.0f;

    private float mAlpha = 1.0f;

    public boolean isEnabled() {
        return mEnabled;
    }

    public void setEnabled(boolean enabled) {
        if (mEnabled == enabled) {
            return;
        }
        mEnabled = enabled;
        update();
    }

    public boolean isAnnotationMaskEnabled() {
        return mAnnotationMaskEnabled;
    }

    public void setAnnotationMaskEnabled(boolean enabled) {
        if (mAnnotationMaskEnabled == enabled) {
            return;
        }
        mAnnotationMaskEnabled = enabled;
        update();
    }

    /** Null shows the tiles at every zoom. */
    public NTZoomRange getZoomRange() {
        return mZoomRange;
    }

    public void setZoomRange(NTZoomRange zoomRange) {
        mZoomRange = zoomRange;
        update();
    }

    public float getTileZoomCorrection() {
        return mTileZoomCorrection;
    }

    public void setTileZoomCorrection(float correction) {
        mTileZoomCorrection = correction;
        update();
    }

    public float getAlpha() {
        return mAlpha;
    }

    public void setAlpha(float alpha) {
        mAlpha = alpha;
        update();
    }

    void setStatusChangeListener(NTOnAdditionTileStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    private void update() {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus();
        }
    }
}
