/*
 * Holds the rainfall display settings (visibility, 3D, snow edge and two level-to-ARGB color
 * tables) and reports every effective change to one registered listener. Boolean setters ignore
 * calls that would not change the value and notify with false. The color setters always rebuild
 * their table from the defaults, overlay the caller's entries and notify with true. The tables
 * start empty and are filled only by the first call to their setter.
 */
package com.sysazo.components.map3.render.manager.rainfall;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import app.traffic.IndexBufferWrapper;
import app.traffic.IlluminationMaterial;

public class NTRainfallCondition {

    /**
     * Colors for the six levels of the plain color table. They all share the same alpha, and each
     * is packed as an ARGB int.
     */
    private static final int LEVEL1_COLOR = Color.argb(178, 160, 210, 255);
    private static final int LEVEL2_COLOR = Color.argb(178, 35, 140, 255);
    private static final int LEVEL3_COLOR = Color.argb(178, 0, 65, 255);
    private static final int LEVEL4_COLOR = Color.argb(178, 250, 245, 0);
    private static final int LEVEL5_COLOR = Color.argb(178, 255, 155, 0);
    private static final int LEVEL6_COLOR = Color.argb(178, 255, 40, 0);

    /**
     * Colors for the fourteen levels of the detail table. They use the same alpha as the plain
     * level colors.
     */
    private static final int DETAIL_LEVEL1_COLOR = Color.argb(178, 149, 194, 232);
    private static final int DETAIL_LEVEL2_COLOR = Color.argb(178, 111, 175, 229);
    private static final int DETAIL_LEVEL3_COLOR = Color.argb(178, 71, 155, 227);
    private static final int DETAIL_LEVEL4_COLOR = Color.argb(178, 30, 175, 209);
    private static final int DETAIL_LEVEL5_COLOR = Color.argb(178, 31, 199, 154);
    private static final int DETAIL_LEVEL6_COLOR = Color.argb(178, 58, 196, 60);
    private static final int DETAIL_LEVEL7_COLOR = Color.argb(178, 140, 198, 10);
    private static final int DETAIL_LEVEL8_COLOR = Color.argb(178, 198, 198, 24);
    private static final int DETAIL_LEVEL9_COLOR = Color.argb(178, 204, 165, 32);
    private static final int DETAIL_LEVEL10_COLOR = Color.argb(178, 222, 128, 17);
    private static final int DETAIL_LEVEL11_COLOR = Color.argb(178, 224, 85, 16);
    private static final int DETAIL_LEVEL12_COLOR = Color.argb(178, 204, 6, 6);
    private static final int DETAIL_LEVEL13_COLOR = Color.argb(178, 141, 3, 61);
    private static final int DETAIL_LEVEL14_COLOR = Color.argb(178, 93, 1, 71);

    /**
     * ステータス変更イベントのリスナ.
     */
    public interface NTOnRainfallStatusChangeListener {
        void onChangeStatus(boolean isColorChange);
    }

    /**
     * Only one listener is held. Registering another replaces it, and null stops all
     * notifications.
     */
    private NTOnRainfallStatusChangeListener mStatusChangeListener;

    /**
     * These are empty until setColorMap or setDetailColorMap runs, so a reader that arrives
     * earlier sees no entries.
     */
    private Map<IndexBufferWrapper, Integer> mColorMap = new HashMap<>();
    private Map<IlluminationMaterial, Integer> mDetailColor = new HashMap<>();
    private boolean mIsVisible = false;
    private boolean mIs3D = false;
    private boolean mIsSnow = false;

    /**
     * Status-only change: the listener gets false, which tells the receiver that the color tables
     * were not touched.
     */
    private void update() {
        update(false);
    }

    private void update(boolean isColorChange) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(isColorChange);
        }
    }

    /**
     * Writes all six defaults over the current entries, so any earlier custom color for these
     * levels is dropped.
     */
    private void applyDefaultColor() {
        mColorMap.put(IndexBufferWrapper.LEVEL_1, LEVEL1_COLOR);
        mColorMap.put(IndexBufferWrapper.LEVEL_2, LEVEL2_COLOR);
        mColorMap.put(IndexBufferWrapper.LEVEL_3, LEVEL3_COLOR);
        mColorMap.put(IndexBufferWrapper.LEVEL_4, LEVEL4_COLOR);
        mColorMap.put(IndexBufferWrapper.LEVEL_5, LEVEL5_COLOR);
        mColorMap.put(IndexBufferWrapper.LEVEL_6, LEVEL6_COLOR);
    }

    /**
     * Same reset as applyDefaultColor, but for the fourteen detail levels.
     */
    private void applyDetailDefaultColor() {
        mDetailColor.put(IlluminationMaterial.LEVEL_1, DETAIL_LEVEL1_COLOR);
        mDetailColor.put(IlluminationMaterial.LEVEL_2, DETAIL_LEVEL2_COLOR);
        mDetailColor.put(IlluminationMaterial.LEVEL_3, DETAIL_LEVEL3_COLOR);
        mDetailColor.put(IlluminationMaterial.LEVEL_4, DETAIL_LEVEL4_COLOR);
        mDetailColor.put(IlluminationMaterial.LEVEL_5, DETAIL_LEVEL5_COLOR);
        mDetailColor.put(IlluminationMaterial.LEVEL_6, DETAIL_LEVEL6_COLOR);
        mDetailColor.put(IlluminationMaterial.LEVEL_7, DETAIL_LEVEL7_COLOR);
        mDetailColor.put(IlluminationMaterial.LEVEL_8, DETAIL_LEVEL8_COLOR);
        mDetailColor.put(IlluminationMaterial.LEVEL_9, DETAIL_LEVEL9_COLOR);
        mDetailColor.put(IlluminationMaterial.LEVEL_10, DETAIL_LEVEL10_COLOR);
        mDetailColor.put(IlluminationMaterial.LEVEL_11, DETAIL_LEVEL11_COLOR);
        mDetailColor.put(IlluminationMaterial.LEVEL_12, DETAIL_LEVEL12_COLOR);
        mDetailColor.put(IlluminationMaterial.LEVEL_13, DETAIL_LEVEL13_COLOR);
        mDetailColor.put(IlluminationMaterial.LEVEL_14, DETAIL_LEVEL14_COLOR);
    }

    /**
     * {@link IndexBufferWrapper}とARGB値を取得します。
     *
     * @return マップ
     */
    public Map<IndexBufferWrapper, Integer> getColorMap() {
        // Returns the live table rather than a copy, so edits made through it send no
        // notification.
        return mColorMap;
    }

    public Map<IlluminationMaterial, Integer> getDetailColor() {
        return mDetailColor;
    }

    /**
     * 3Dの有無を取得します。
     *
     * @return trueは有り
     */
    public boolean is3D() {
        return mIs3D;
    }

    /**
     * 雪エッジかの有無を取得します。
     *
     * @return trueは有り
     */
    public boolean isSnowEdge() {
        return mIsSnow;
    }

    /**
     * 降雨の表示状態を取得します。
     *
     * @return 表示状態
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * {@link IndexBufferWrapper}とARGB値に、指定したマップの値を設定します。
     * 指定したマップでは指定したIndexBufferWrapperの値が上書きされます（上書きしたくないものはマップに含まないようにしてください。）
     * nullが指定された場合はデフォルトカラーで設定されます。
     */
    public void setColorMap(Map<IndexBufferWrapper, Integer> colorMap) {
        // The reset comes first on purpose, because keys left out of colorMap fall back to
        // defaults and do not keep earlier overrides. Example: setColorMap({LEVEL_3: c}) followed
        // by setColorMap({LEVEL_5: d}) leaves LEVEL_3 at LEVEL3_COLOR again.
        applyDefaultColor();
        // A null or empty map still counts as a color change and notifies with true, after the
        // tables hold only the defaults.
        if (colorMap == null || colorMap.isEmpty()) {
            update(true);
            return;
        }
        // Entries are copied as given, so colorMap can also add keys beyond the six defaults.
        mColorMap.putAll(colorMap);
        update(true);
    }

    /**
     * {@link IlluminationMaterial}とARGB値に、指定したマップの値を設定します。
     * 指定したマップでは指定したIlluminationMaterialの値が上書きされます（上書きしたくないものはマップに含まないようにしてください。）
     * nullが指定された場合はデフォルトカラーで設定されます。
     */
    public void setDetailColorMap(Map<IlluminationMaterial, Integer> colorMap) {
        applyDetailDefaultColor();
        if (colorMap == null || colorMap.isEmpty()) {
            update(true);
            return;
        }
        mDetailColor.putAll(colorMap);
        update(true);
    }

    /**
     * 3Dか否かを設定します。
     *
     * @param is3D trueの場合は3D
     */
    public void setIs3D(boolean is3D) {
        // An unchanged value returns before notifying, so repeated calls do not trigger a redraw.
        if (mIs3D == is3D) {
            return;
        }
        mIs3D = is3D;
        update();
    }

    /**
     * 降雨を表示するか否かを設定します。
     *
     * @param isVisible trueの場合は表示
     */
    public void setIsVisible(boolean isVisible) {
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        update();
    }

    /**
     * 雪エッジか否かを設定します。
     *
     * @param isSnow trueの場合は雪エッジ
     */
    public void setSnowEdge(boolean isSnow) {
        if (mIsSnow == isSnow) {
            return;
        }
        mIsSnow = isSnow;
        update();
    }

    /**
     * Declared final so subclasses cannot intercept the listener that the manager installs.
     */
    public final void setStatusChangeListener(NTOnRainfallStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }
}
