package com.sysazo.components.map3.render.manager.trainroute;

import com.sysazo.components.map3.type.NTZoomRange;

/**
 * 運行情報の表示条件: whether the train routes are shown and in which zoom range. The manager keeps
 * a null condition while none is set, which shows nothing.
 */
public class NTTrainRouteCondition {

    private static final float DEFAULT_MIN_ZOOM = 0.0f;
    private static final float DEFAULT_MAX_ZOOM = 24.0f;

    /**
     * 表示条件の変更を受け取るリスナ.
     */
    public interface NTOnTrainRouteStatusChangeListener {

        /**
         * @param condition   変更された表示条件
         * @param shouldClear キャッシュを破棄する場合はtrue
         */
        void onChangeStatus(NTTrainRouteCondition condition, boolean shouldClear);
    }

    private final boolean mIsVisible = true;
    private final NTZoomRange mZoomRange = new NTZoomRange(DEFAULT_MIN_ZOOM, DEFAULT_MAX_ZOOM);
    private NTOnTrainRouteStatusChangeListener mListener;

    public static NTTrainRouteCondition createNullCondition() {
        return new NTTrainRouteNullCondition();
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public boolean isValidZoom(float zoom) {
        return mZoomRange.contains(zoom);
    }

    /** Whether the condition is a real one (not the null condition). */
    public boolean isValid() {
        return true;
    }

    public void setOnTrainRouteChangeListener(NTOnTrainRouteStatusChangeListener listener) {
        mListener = listener;
    }

    /** The condition in force while none is set: nothing is shown and no update runs. */
    private static final class NTTrainRouteNullCondition extends NTTrainRouteCondition {

        @Override
        public boolean isVisible() {
            return false;
        }

        @Override
        public boolean isValidZoom(float zoom) {
            return false;
        }

        @Override
        public boolean isValid() {
            return false;
        }
    }
}
