/*
 * Holds thunder display settings: visibility, a 3D flag and a color for each severity level. It
 * tells the one registered listener whenever a setter changes something. Every notification passes
 * isRenewCache false, because update(boolean) is called only through update().
 */
package com.sysazo.components.map3.render.manager.thunder;

import android.graphics.Color;

import java.util.HashMap;
import java.util.Map;

import app.traffic.SeverityLevel;

public class NTThunderCondition {

    /**
     * Always holds all four levels, because the constructor and every setColorMap call restore the
     * defaults first.
     */
    private Map<SeverityLevel, Integer> mColorMap = new HashMap<SeverityLevel, Integer>();

    private NTOnThunderStatusChangeListener mStatusChangeListener;

    public interface NTOnThunderStatusChangeListener {
        void onChangeStatus(boolean isRenewCache);
    }

    /**
     * Alpha 100 of 255 makes every default level color semi-transparent.
     */
    private static final int LEVEL1_COLOR = Color.argb(100, 0, 213, 0);
    private static final int LEVEL2_COLOR = Color.argb(100, 255, 255, 0);
    private static final int LEVEL3_COLOR = Color.argb(100, 255, 150, 0);
    private static final int LEVEL4_COLOR = Color.argb(100, 255, 0, 0);

    private boolean mIsVisible = false;

    private boolean mIs3D = false;

    public NTThunderCondition() {
        applyDefaultColor();
    }

    private void applyDefaultColor() {
        mColorMap.put(SeverityLevel.LEVEL_1, LEVEL1_COLOR);
        mColorMap.put(SeverityLevel.LEVEL_2, LEVEL2_COLOR);
        mColorMap.put(SeverityLevel.LEVEL_3, LEVEL3_COLOR);
        mColorMap.put(SeverityLevel.LEVEL_4, LEVEL4_COLOR);
    }

    public Map<SeverityLevel, Integer> getColorMap() {
        // Returns the live map, so edits made through it change the colors without notifying the
        // listener.
        return mColorMap;
    }

    public boolean is3D() {
        return mIs3D;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public void setColorMap(Map<SeverityLevel, Integer> levelColorMap) {
        // Defaults are restored before merging, so levels left out of the argument go back to
        // their default color. Null or empty restores all defaults. The listener is notified even
        // when nothing differs.
        applyDefaultColor();
        if (levelColorMap == null || levelColorMap.isEmpty()) {
            update();
            return;
        }
        mColorMap.putAll(levelColorMap);
        update();
    }

    public void setIs3D(boolean flag) {
        // An unchanged value returns early without notifying; setIsVisible does the same.
        if (mIs3D == flag) {
            return;
        }

        mIs3D = flag;
        update();
    }

    public void setIsVisible(boolean isVisible) {
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        update();
    }

    public void setStatusChangeListener(NTOnThunderStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    private void update() {
        update(false);
    }

    private void update(boolean isRenewCache) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(isRenewCache);
        }
    }
}
