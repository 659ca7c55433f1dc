/*
 * Keeps the color of each UV level for the mesh and whether the mesh is shown, and tells one
 * registered listener when either changes. setColorMap rebuilds the map from thirteen defaults
 * plus the caller's overrides and notifies with false. setIsVisible notifies with true, but only
 * when the flag actually flips. With no listener set, changes are stored without notice.
 */
package com.sysazo.components.map3.render.manager.uvrays;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import app.traffic.UvRaysCategory;

/**
 * 紫外線メッシュの状態を保持するクラス.<br>
 */
public class NTUvRaysCondition {

    /**
     * All levels share alpha 178 of 255, about 70 percent opaque; only the RGB values set the
     * levels apart.
     */
    private static final int LEVEL1_COLOR = Color.argb(178, 88, 172, 234);
    private static final int LEVEL2_COLOR = Color.argb(178, 149, 194, 232);
    private static final int LEVEL3_COLOR = Color.argb(178, 226, 196, 35);
    private static final int LEVEL4_COLOR = Color.argb(178, 226, 181, 32);
    private static final int LEVEL5_COLOR = Color.argb(178, 226, 167, 33);
    private static final int LEVEL6_COLOR = Color.argb(178, 214, 82, 34);
    private static final int LEVEL7_COLOR = Color.argb(178, 214, 34, 34);
    private static final int LEVEL8_COLOR = Color.argb(178, 194, 34, 214);
    private static final int LEVEL9_COLOR = Color.argb(178, 163, 28, 180);
    private static final int LEVEL10_COLOR = Color.argb(178, 131, 17, 145);
    private static final int LEVEL11_COLOR = Color.argb(178, 89, 17, 136);
    private static final int LEVEL12_COLOR = Color.argb(178, 69, 7, 110);
    private static final int LEVEL13_COLOR = Color.argb(178, 36, 2, 56);

    /**
     * 紫外線メッシュの設定変更時に呼び出されるリスナーインターフェイス.<br>
     */
    public interface NTOnUvRaysStatusChangeListener {

        /**
         * 状態変更時に呼び出されます.<br>
         */
        void onChangeStatus(boolean isChangeVisible);
    }

    /** 各レベル時の色指定 */
    private Map<UvRaysCategory, Integer> mColorMap = new HashMap<>();
    /** 表示状態 */
    private boolean mIsVisible = false;
    /** 状態変更通知リスナー */
    private NTOnUvRaysStatusChangeListener mStatusChangeListener;

    /**
     * リスナーに状態変更を通知する
     */
    private void update() {
        // Passes false; setColorMap notifies through this overload.
        update(false);
    }

    /**
     * The flag is true only when called from setIsVisible and false only when called from
     * setColorMap, so the listener can tell a visibility change from a color change. The call runs
     * on the caller's thread before the setter returns.
     */
    private void update(boolean isChangeVisible) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(isChangeVisible);
        }
    }

    private void applyDefaultColor() {
        mColorMap.put(UvRaysCategory.LEVEL_1, LEVEL1_COLOR);
        mColorMap.put(UvRaysCategory.LEVEL_2, LEVEL2_COLOR);
        mColorMap.put(UvRaysCategory.LEVEL_3, LEVEL3_COLOR);
        mColorMap.put(UvRaysCategory.LEVEL_4, LEVEL4_COLOR);
        mColorMap.put(UvRaysCategory.LEVEL_5, LEVEL5_COLOR);
        mColorMap.put(UvRaysCategory.LEVEL_6, LEVEL6_COLOR);
        mColorMap.put(UvRaysCategory.LEVEL_7, LEVEL7_COLOR);
        mColorMap.put(UvRaysCategory.LEVEL_8, LEVEL8_COLOR);
        mColorMap.put(UvRaysCategory.LEVEL_9, LEVEL9_COLOR);
        mColorMap.put(UvRaysCategory.LEVEL_10, LEVEL10_COLOR);
        mColorMap.put(UvRaysCategory.LEVEL_11, LEVEL11_COLOR);
        mColorMap.put(UvRaysCategory.LEVEL_12, LEVEL12_COLOR);
        mColorMap.put(UvRaysCategory.LEVEL_13, LEVEL13_COLOR);
    }

    /**
     * 各レベル時の色指定を返却します.<br>
     *
     * @return 各レベル時の色のMap
     */
    public Map<UvRaysCategory, Integer> getColorMap() {
        // Returns the internal map itself; it stays empty until setColorMap is first called, and
        // edits made through it do not reach the listener.
        return mColorMap;
    }

    /**
     * 表示状態を返却します.<br>
     *
     * @return 表示ならtrue、非表示ならfalse
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 各レベル時の色を設定します.<br>
     * Listener登録中の場合はLisneterにも通知されます.<br>
     *
     * @param colorMap 各レベルの色指定
     */
    public void setColorMap(Map<UvRaysCategory, Integer> colorMap) {
        // Defaults are written first on every call, so a level missing from the new map reverts to
        // its default even if an earlier call changed it; for example, a map holding only LEVEL_3
        // gives all thirteen defaults with LEVEL_3 replaced.
        applyDefaultColor();
        if(colorMap != null && !colorMap.isEmpty()) mColorMap.putAll(colorMap);
        update();
    }

    /**
     * 表示状態を設定します.<br>
     * 同じ状態の場合は処理しません.<br>
     * Listener登録中の場合はLisneterにも通知されます.<br>
     *
     * @param isVisible 表示ならtrue、非表示ならfalse
     */
    public void setIsVisible(boolean isVisible) {
        // Setting the current value again returns here without notifying the listener.
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        update(true);
    }

    /**
     * 状態変更通知を受け取るリスナーを登録します.<br>
     *
     * @param statusChangeListener 状態変更通知を受け取るリスナー
     */
    public final void setStatusChangeListener(NTOnUvRaysStatusChangeListener statusChangeListener) {
        // Replaces any earlier listener; passing null stops notifications.
        this.mStatusChangeListener = statusChangeListener;
    }

}
