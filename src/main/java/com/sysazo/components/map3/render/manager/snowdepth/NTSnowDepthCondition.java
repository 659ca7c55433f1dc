/*
 * Holds the display state of the snow depth layer: a visibility flag, a 3D flag and a color for
 * each depth level. It tells a single registered listener whenever any of them changes. The
 * boolean setters ignore calls that leave the value unchanged, so the listener fires only on real
 * changes, while setColorMap always fires. Every notification from these setters passes false as
 * the manual-call flag.
 */
package com.sysazo.components.map3.render.manager.snowdepth;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import app.traffic.MapTypeSwitch;

public class NTSnowDepthCondition {

    public interface NTOnSnowDepthStatusChangeListener {
        void onChangeStatus(boolean isManualCall);
    }

    /**
     * All fifteen colors share alpha 178, about 70% opacity (178 / 255 ≈ 0.70).
     */
    private static final int LEVEL1_COLOR = Color.argb(178, 190, 213, 232);
    private static final int LEVEL2_COLOR = Color.argb(178, 149, 194, 232);
    private static final int LEVEL3_COLOR = Color.argb(178, 111, 175, 229);
    private static final int LEVEL4_COLOR = Color.argb(178, 71, 155, 227);
    private static final int LEVEL5_COLOR = Color.argb(178, 30, 175, 209);
    private static final int LEVEL6_COLOR = Color.argb(178, 31, 199, 154);
    private static final int LEVEL7_COLOR = Color.argb(178, 58, 196, 60);
    private static final int LEVEL8_COLOR = Color.argb(178, 140, 198, 10);
    private static final int LEVEL9_COLOR = Color.argb(178, 198, 198, 24);
    private static final int LEVEL10_COLOR = Color.argb(178, 204, 165, 32);
    private static final int LEVEL11_COLOR = Color.argb(178, 222, 128, 17);
    private static final int LEVEL12_COLOR = Color.argb(178, 224, 85, 16);
    private static final int LEVEL13_COLOR = Color.argb(178, 204, 6, 6);
    private static final int LEVEL14_COLOR = Color.argb(178, 141, 3, 61);
    private static final int LEVEL15_COLOR = Color.argb(178, 93, 1, 72);

    private boolean mIsVisible = false;
    private boolean mIs3D = false;
    /**
     * Stays empty until setColorMap is first called, because the defaults are applied only there.
     */
    private Map<MapTypeSwitch, Integer> mColorMap = new HashMap<>();
    private NTOnSnowDepthStatusChangeListener mStatusChangeListener;

    private void update() {
        update(false);
    }

    /**
     * With no listener registered, the change is stored but no one is told.
     */
    private void update(boolean isManualCall) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(isManualCall);
        }
    }

    public final void setStatusChangeListener(NTOnSnowDepthStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    private void applyDefaultColor() {
        mColorMap.put(MapTypeSwitch.LEVEL_1, LEVEL1_COLOR);
        mColorMap.put(MapTypeSwitch.LEVEL_2, LEVEL2_COLOR);
        mColorMap.put(MapTypeSwitch.LEVEL_3, LEVEL3_COLOR);
        mColorMap.put(MapTypeSwitch.LEVEL_4, LEVEL4_COLOR);
        mColorMap.put(MapTypeSwitch.LEVEL_5, LEVEL5_COLOR);
        mColorMap.put(MapTypeSwitch.LEVEL_6, LEVEL6_COLOR);
        mColorMap.put(MapTypeSwitch.LEVEL_7, LEVEL7_COLOR);
        mColorMap.put(MapTypeSwitch.LEVEL_8, LEVEL8_COLOR);
        mColorMap.put(MapTypeSwitch.LEVEL_9, LEVEL9_COLOR);
        mColorMap.put(MapTypeSwitch.LEVEL_10, LEVEL10_COLOR);
        mColorMap.put(MapTypeSwitch.LEVEL_11, LEVEL11_COLOR);
        mColorMap.put(MapTypeSwitch.LEVEL_12, LEVEL12_COLOR);
        mColorMap.put(MapTypeSwitch.LEVEL_13, LEVEL13_COLOR);
        mColorMap.put(MapTypeSwitch.LEVEL_14, LEVEL14_COLOR);
        mColorMap.put(MapTypeSwitch.LEVEL_15, LEVEL15_COLOR);
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public void setIsVisible(boolean isVisible) {
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        update();
    }

    public boolean is3D() {
        return mIs3D;
    }

    public void setIs3D(boolean is3D) {
        if (mIs3D == is3D) {
            return;
        }
        mIs3D = is3D;
        update();
    }

    /**
     * Returns the live map, so changes made through it bypass the listener.
     */
    public Map<MapTypeSwitch, Integer> getColorMap() {
        return mColorMap;
    }

    /**
     * Resets all fifteen levels to the defaults before overlaying the caller's entries. Levels the
     * caller leaves out fall back to the default instead of keeping an earlier custom color, and
     * null or empty input leaves only the defaults. Keys outside the fifteen levels are added as
     * given.
     */
    public void setColorMap(Map<MapTypeSwitch, Integer> colorMap) {
        applyDefaultColor();
        if (colorMap == null || colorMap.isEmpty()) {
            update();
            return;
        }
        mColorMap.putAll(colorMap);
        update();
    }

}
