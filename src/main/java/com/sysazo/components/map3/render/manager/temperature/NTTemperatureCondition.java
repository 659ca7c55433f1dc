/*
 * Holds the temperature mesh's display state: hidden by default and fully opaque, plus the
 * listener told of changes.
 */
package com.sysazo.components.map3.render.manager.temperature;

/**
 * 気温メッシュの表示条件.<br>
 */
public class NTTemperatureCondition {

    /**
     * 気温メッシュの設定変更時に呼び出されるリスナーインターフェイス.<br>
     */
    public interface NTOnTemperatureStatusChangeListener {

        /**
         * 状態変更時に呼び出されます.<br>
         *
         * @param isRenewCache キャッシュを作り直す場合はtrue
         */
        void onChangeStatus(boolean isRenewCache);
    }

    /** 表示状態 */
    private boolean mIsVisible = false;
    /** 透過度 */
    private float mAlpha = 1.0f;
    /** 状態変更通知リスナー */
    private NTOnTemperatureStatusChangeListener mStatusChangeListener;

    public boolean isVisible() {
        return mIsVisible;
    }

    public float getAlpha() {
        return mAlpha;
    }

    /**
     * Final, so a subclass cannot change how the listener is kept. A later call replaces the
     * earlier listener, and null clears it.
     */
    public final void setStatusChangeListener(NTOnTemperatureStatusChangeListener statusChangeListener) {
        this.mStatusChangeListener = statusChangeListener;
    }
}
