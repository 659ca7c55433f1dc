/*
 * Holds how one train route line is drawn: its stroke styles, priority and visibility. Every
 * setter stores its value and then calls update, which notifies the registered listener if there
 * is one. The notification fires even when the new value equals the old. mPriority starts at 0 and
 * visibility starts at true.
 */
package com.sysazo.components.map3.render.manager.trainroute;

import java.util.List;

import map.style.StrokeStyle;

/**
 * 運行情報のラインの描画に必要な情報を扱うクラスです。
 */
public class NTTrainRouteLineInfo {
    /**
     * 運行情報の変更を受け取るリスナ。
     */
    public interface NTTrainRouteLineInfoChangeStatusListener {
        /**
         * 情報の更新時にコールされます。
         */
        void onChangeStatus();
    }

    /**
     * There is at most one listener, and each call to setOnChangeStatusListener replaces the
     * previous one.
     */
    private NTTrainRouteLineInfoChangeStatusListener mOnChangeStatusListener;

    /**
     * 描画ラインのストローククラス。
     */
    private List<StrokeStyle> mStrokeStyleList;

    /**
     * ラインの描画優先度。
     */
    private int mPriority;

    /**
     * ラインを表示するか否か。
     */
    private boolean mIsVisible;

    /**
     * コンストラクタ。
     * @param strokeStyleList 描画ラインの色などの情報
     */
    public NTTrainRouteLineInfo(List<StrokeStyle> strokeStyleList) {
        // No listener can be set yet inside the constructor, so the update call inside
        // setStrokeColorStyle does nothing here.
        setStrokeColorStyle(strokeStyleList);
        mIsVisible = true;
    }

    /**
     * The listener runs on the caller's thread. For the synchronized setters it also runs while
     * this object's lock is held.
     */
    private final void update() {
        if (mOnChangeStatusListener != null) {
            mOnChangeStatusListener.onChangeStatus();
        }
    }

    /**
     * 描画優先度を取得します。
     * @return 描画優先度
     */
    public int getPriority() {
        return mPriority;
    }

    /**
     * 描画ラインの色などの情報を取得します。
     * @return 描画ラインの色
     */
    public synchronized List<StrokeStyle> getStrokeStyleList() {
        return mStrokeStyleList;
    }

    /**
     * ラインを表示するか否かを取得します。
     * @return ラインを表示するか否か
     */
    public final boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 情報の更新を受け取るリスナーを設定します。
     * @param listener 情報の更新を受け取るリスナー
     */
    public final void setOnChangeStatusListener(NTTrainRouteLineInfoChangeStatusListener listener) {
        mOnChangeStatusListener = listener;
    }

    /**
     * 描画優先度を設定します。
     * @param priority 描画優先度
     */
    public void setPriority(int priority) {
        // Unlike the other setters, this one is not synchronized.
        this.mPriority = priority;
        update();
    }

    /**
     * 描画ラインの色などの情報を設定します。
     * @param strokeStyleList 描画ラインの色
     */
    public synchronized void setStrokeColorStyle(List<StrokeStyle> strokeStyleList) {
        mStrokeStyleList = strokeStyleList;
        update();
    }

    /**
     * ラインを表示するか否かを設定します。
     * @param visible ラインを表示するか否か
     */
    public synchronized final void setVisible(boolean visible) {
        mIsVisible = visible;
        update();
    }
}
