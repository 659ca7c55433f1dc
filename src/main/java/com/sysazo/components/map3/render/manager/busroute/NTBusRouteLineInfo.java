/*
 * Keeps a bus-route line's visibility and drawing priority, and calls a single no-argument
 * listener whenever either of them changes value.
 */
package com.sysazo.components.map3.render.manager.busroute;

import map.style.StrokeStyle;

public class NTBusRouteLineInfo {
    private NTBusRouteLineInfoChangeStatusListener mOnChangeStatusListener;
    private StrokeStyle mStrokeColorStyle;
    private boolean mIsVisible;
    /**
     * Defaults to 0; setPriority notifies only when the new value differs.
     */
    private int mPriority;

    public interface NTBusRouteLineInfoChangeStatusListener {
        void onChangeStatus();
    }

    public NTBusRouteLineInfo(StrokeStyle strokeColorStyle) {
        setStrokeColorStyle(strokeColorStyle);
        // Set directly rather than through setVisible, and no listener exists yet, so construction
        // triggers no notification.
        mIsVisible = true;
    }

    private void update() {
        if (mOnChangeStatusListener != null) {
            mOnChangeStatusListener.onChangeStatus();
        }
    }

    public int getPriority() {
        return mPriority;
    }

    public synchronized StrokeStyle getStrokeColorStyle() {
        return null;
    }

    public final boolean isVisible() {
        return mIsVisible;
    }

    /**
     * Replaces any earlier listener; passing null stops notifications.
     */
    public final void setOnChangeStatusListener(NTBusRouteLineInfoChangeStatusListener listener) {
        mOnChangeStatusListener = listener;
    }

    public synchronized void setPriority(int priority) {
        if (mPriority == priority) {
            return;
        }
        mPriority = priority;
        update();
    }

    public synchronized void setStrokeColorStyle(StrokeStyle strokeColorStyle) {
    }

    public final synchronized void setVisible(boolean visible) {
        if (mIsVisible == visible) {
            return;
        }
        mIsVisible = visible;
        update();
    }
}
