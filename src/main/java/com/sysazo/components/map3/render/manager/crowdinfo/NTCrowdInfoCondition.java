/*
 * Holds the crowd overlay settings (visibility, data timestamp, range and per-level colours) and
 * reports changes to one listener. The visibility, range and timestamp setters return early when
 * the value is unchanged, while setColorMap always notifies. The listener's flag says whether
 * cached data must be dropped: true for range and timestamp changes, false for visibility and
 * colour changes.
 */
package com.sysazo.components.map3.render.manager.crowdinfo;

import android.graphics.Color;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import traffic.RenderFrame;

public class NTCrowdInfoCondition {

    public interface NTOnCrowdInfoStatusChangeListener {
        void onChangeStatus(boolean dismissCache);
    }

    /**
     * Alpha 178 of 255 makes every default level colour about 70% opaque.
     */
    private static final int LEVEL1_COLOR =  Color.argb(178, 222, 237, 231);
    private static final int LEVEL2_COLOR =  Color.argb(178, 209, 235, 229);
    private static final int LEVEL3_COLOR =  Color.argb(178, 251, 235, 126);
    private static final int LEVEL4_COLOR =  Color.argb(178, 248, 213, 106);
    private static final int LEVEL5_COLOR =  Color.argb(178, 243, 180, 86);
    private static final int LEVEL6_COLOR =  Color.argb(178, 243, 164, 89);
    private static final int LEVEL7_COLOR =  Color.argb(178, 231, 125, 105);
    private static final int LEVEL8_COLOR =  Color.argb(178, 228, 99, 92);
    private static final int LEVEL9_COLOR =  Color.argb(178, 221, 83, 54);

    /**
     * Filled with defaults on first read or on setColorMap; getColorMap returns this map itself.
     */
    private Map<RenderFrame, Integer> mColorMap = new HashMap<>();

    private NTOnCrowdInfoStatusChangeListener mStatusChangeListener;

    private boolean mIsVisible = false;

    private Date mTimeStamp;

    /**
     * Defaults to 0, so setRange(0) before any other range does nothing.
     */
    private int mRange;

    private void update() {
        update(false);
    }

    private void update(boolean dismissCache) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(dismissCache);
        }
    }

    private void applyDefaultColor() {
        mColorMap.put(RenderFrame.LEVEL_1, LEVEL1_COLOR);
        mColorMap.put(RenderFrame.LEVEL_2, LEVEL2_COLOR);
        mColorMap.put(RenderFrame.LEVEL_3, LEVEL3_COLOR);
        mColorMap.put(RenderFrame.LEVEL_4, LEVEL4_COLOR);
        mColorMap.put(RenderFrame.LEVEL_5, LEVEL5_COLOR);
        mColorMap.put(RenderFrame.LEVEL_6, LEVEL6_COLOR);
        mColorMap.put(RenderFrame.LEVEL_7, LEVEL7_COLOR);
        mColorMap.put(RenderFrame.LEVEL_8, LEVEL8_COLOR);
        mColorMap.put(RenderFrame.LEVEL_9, LEVEL9_COLOR);
    }

    public Map<RenderFrame, Integer> getColorMap() {
        if (mColorMap.isEmpty()) {
            applyDefaultColor();
        }
        return mColorMap;
    }

    public int getRange() {
        return mRange;
    }

    public Date getTimeStamp() {
        return mTimeStamp;
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public void setColorMap(Map<RenderFrame, Integer> colorMap) {
        // Defaults are written first, so a partial map overrides only the levels it lists and the
        // rest revert to default colours; a null or empty map resets all nine.
        applyDefaultColor();
        if (colorMap != null && !colorMap.isEmpty()) {
            mColorMap.putAll(colorMap);
            update();
            return;
        }
        update();
    }

    public void setIsVisible(boolean isVisible) {
        if (mIsVisible == isVisible) {
            return;
        }

        mIsVisible = isVisible;

        update();
    }

    public void setRange(int range) {
        if (mRange == range) {
            return;
        }
        mRange = range;

        update(true);
    }

    public final void setStatusChangeListener(NTOnCrowdInfoStatusChangeListener listener) {
        // Only one listener is kept; passing null detaches it, and later changes notify nobody.
        mStatusChangeListener = listener;
    }

    public void setTimeStamp(Date timeStamp) {
        // A null stored timestamp never matches, so the first call, even with null, always stores
        // and notifies; equal Date values are skipped.
        if(mTimeStamp != null && mTimeStamp.equals(timeStamp)) {
            return;
        }
        mTimeStamp = timeStamp;

        update(true);
    }

}
