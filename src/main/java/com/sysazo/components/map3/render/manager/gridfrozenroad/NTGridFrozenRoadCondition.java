/*
 * Holds the visibility flag and a color per snow condition for the frozen-road grid, and tells a
 * single registered listener when either changes. Colors start from built-in defaults; setColorMap
 * first restores those defaults and then lays the caller's entries over them. Every notification
 * sent from this class asks for no cache reset.
 */
package com.sysazo.components.map3.render.manager.gridfrozenroad;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import app.traffic.SnowCondition;

/**
 * グリッド凍結路面情報の表示条件を保持、変更する.
 */
public class NTGridFrozenRoadCondition {

    /**
     * Alpha is zero here, so fine cells draw fully transparent; the other states use alpha 0xCC.
     */
    private static final int FINE_COLOR = Color.argb(0x00, 0x00, 0x00, 0x00);
    private static final int SHERBET_COLOR = Color.argb(0xCC, 0xE2, 0xA7, 0x21);
    private static final int FROZEN_COLOR = Color.argb(0xCC, 0xD6, 0x22, 0x22);
    private static final int COMPACTED_SNOW_COLOR = Color.argb(0xCC, 0x83, 0x11, 0x91);

    /**
     * 凍結路面のステータスが変更された時のコールバック.
     */
    public interface NTOnGridFrozenRoadStatusChangeListener {

        /**
         * ステータスが変更された.
         *
         * @param resetCache キャッシュをリセットするかどうか
         */
        void onChangeStatus(boolean resetCache);
    }

    /**
     * Returned directly by getColorMap, so a caller's edits land in this map without notifying the
     * listener.
     */
    private Map<SnowCondition, Integer> mColorMap = new HashMap<>();
    private boolean mIsVisible = false;

    private NTOnGridFrozenRoadStatusChangeListener mStatusChangeListener;

    private void update() {
        update(false);
    }

    /**
     * With no listener set, the change is simply not reported.
     */
    private void update(boolean resetCache) {
        if (mStatusChangeListener == null) {
            return;
        }
        mStatusChangeListener.onChangeStatus(resetCache);
    }

    public NTGridFrozenRoadCondition() {
        applyDefaultColor();
    }

    private void applyDefaultColor() {
        mColorMap.put(SnowCondition.FINE, FINE_COLOR);
        mColorMap.put(SnowCondition.SHERBET, SHERBET_COLOR);
        mColorMap.put(SnowCondition.FROZEN, FROZEN_COLOR);
        mColorMap.put(SnowCondition.COMPACTED_SNOW, COMPACTED_SNOW_COLOR);
    }

    /**
     * 色情報を取得する.
     */
    public Map<SnowCondition, Integer> getColorMap() {
        return mColorMap;
    }

    /**
     * 表示状態を取得する.
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 凍結路面の色情報を設定する.
     * デフォルトの色情報を含めた上でcolorMapで上書きする.
     *
     * @param colorMap 上書きする色情報
     */
    public void setColorMap(Map<SnowCondition, Integer> colorMap) {
        // Restoring defaults first means any key missing from colorMap reverts, e.g. passing only
        // FROZEN gives FROZEN the new color and the rest their defaults. Null or empty restores
        // all defaults and still notifies.
        applyDefaultColor();
        if (colorMap == null || colorMap.isEmpty()) {
            update();
            return;
        }
        mColorMap.putAll(colorMap);
        update();
    }

    /**
     * 表示状態を設定する.
     *
     * @param isVisible 表示するか
     */
    public void setIsVisible(boolean isVisible) {
        // Setting the same value returns without notifying.
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        update();
    }

    /**
     * Only one listener is held; a new one replaces the old and null detaches it.
     */
    public final void setStatusChangeListener(NTOnGridFrozenRoadStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }
}
