/*
 * Holds the display settings for the wind forecast heat map: per-level colours and arrow resource
 * ids, a default arrow, arrow size and culling distance, grid, arrow and visibility switches, and
 * a zoom range. Every setter that actually changes a value calls update(), which tells the single
 * registered listener with false. The listener cannot tell which setting changed, only that
 * something did. The map getters return the live maps, so changing those maps directly does not
 * notify the listener.
 */
package com.sysazo.components.map3.render.manager.windblow;

import android.graphics.Color;

import app.traffic.WindLevel;
import com.sysazo.components.map3.type.NTZoomRange;

import java.util.HashMap;
import java.util.Map;

/**
 * 風予報情報の表示条件クラスです.
 */
public class NTWindblowCondition {
    /**
     * 透明、リソース指定なし.
     */
    public static final int RESOURCE_NONE = -1;
    /**
     * 設定未定義を意味する.
     */
    protected static final int RESOURCE_UNDEFINE = -100;

    /**
     * All fifteen default colours share alpha 178 out of 255, about 70 percent opacity.
     * applyDefaultColor maps them in order to LEVEL_1 through LEVEL_15.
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

    /**
     * 風向風速のデフォルトアイコンサイズ.
     */
    private static final float DEFAULT_ARROW_SIZE = 64f;
    /**
     * 風向風速のデフォルトアイコンをカリングする長さ.
     */
    private static final float DEFAULT_ARROW_CULL_STRENGTH = 10f;
    /**
     * デフォルトの表示スケールレベル最大値.
     */
    private static final float DEFAULT_MAX_ZOOM = 21f;
    /**
     * デフォルトの表示スケールレベル最小値.
     */
    private static final float DEFAULT_MIN_ZOOM = 4f;

    /**
     * Only one listener is kept, and setting another replaces it. When it is null, changes are
     * stored without any notification.
     */
    private NTOnWindblowStatusChangeListener mStatusChangeListener;

    /**
     * 風向風速-色マップ.<br>
     * 標準で定義されている色と同じ色でも、当条件が実装している色を優先する.
     */
    private Map<WindLevel, Integer> mColorMap = new HashMap<WindLevel, Integer>();
    /**
     * 風向風速-矢印アイコンリソースIDマップ.
     */
    private Map<WindLevel, Integer> mArrowResIdMap = new HashMap<WindLevel, Integer>();

    /**
     * 表示の有無.
     */
    private boolean mIsVisible = false;

    /**
     * メッシュ表示の有無.
     */
    private boolean mIsGridEnabled = true;

    /**
     * 矢印表示の有無.
     */
    private boolean mIsArrowEnabled = true;

    /**
     * デフォルトアイコン.
     */
    private int mDefaultArrowResId = RESOURCE_UNDEFINE;


    /**
     * 矢印の幅.
     */
    private float mArrowWidth = DEFAULT_ARROW_SIZE;
    /**
     * 矢印の高さ.
     */
    private float mArrowHeight = DEFAULT_ARROW_SIZE;

    /**
     * 表示アイコンの距離.
     */
    private float mArrowCullStrength = DEFAULT_ARROW_CULL_STRENGTH;

    /**
     * 表示レベル.
     */
    private NTZoomRange mZoomRange = new NTZoomRange(DEFAULT_MIN_ZOOM, DEFAULT_MAX_ZOOM);

    /**
     * コンストラクタ.
     */
    public NTWindblowCondition() {
        /**
         * 各レベルごとの色を設定.
         */
        applyDefaultColor();
        /**
         * 各レベルの矢印アイコンをリセット.
         */
        resetArrowImageMap();
    }

    /**
     * 各レベルごとのデフォルトの色を格納.<br>
     */
    private void applyDefaultColor() {
        // Overwrites any colours set earlier for these fifteen levels. This is what lets
        // setColorMap start from the defaults every time.
        mColorMap.put(WindLevel.LEVEL_1, LEVEL1_COLOR);
        mColorMap.put(WindLevel.LEVEL_2, LEVEL2_COLOR);
        mColorMap.put(WindLevel.LEVEL_3, LEVEL3_COLOR);
        mColorMap.put(WindLevel.LEVEL_4, LEVEL4_COLOR);
        mColorMap.put(WindLevel.LEVEL_5, LEVEL5_COLOR);
        mColorMap.put(WindLevel.LEVEL_6, LEVEL6_COLOR);
        mColorMap.put(WindLevel.LEVEL_7, LEVEL7_COLOR);
        mColorMap.put(WindLevel.LEVEL_8, LEVEL8_COLOR);
        mColorMap.put(WindLevel.LEVEL_9, LEVEL9_COLOR);
        mColorMap.put(WindLevel.LEVEL_10, LEVEL10_COLOR);
        mColorMap.put(WindLevel.LEVEL_11, LEVEL11_COLOR);
        mColorMap.put(WindLevel.LEVEL_12, LEVEL12_COLOR);
        mColorMap.put(WindLevel.LEVEL_13, LEVEL13_COLOR);
        mColorMap.put(WindLevel.LEVEL_14, LEVEL14_COLOR);
        mColorMap.put(WindLevel.LEVEL_15, LEVEL15_COLOR);
    }

    /**
     * 矢印のカリング距離を取得します.
     *
     * @return 矢印のカリング距離
     */
    public float getArrowCullStrength() {
        return mArrowCullStrength;
    }

    /**
     * 矢印の高さを取得します.
     *
     * @return 矢印の高さ
     */
    public float getArrowHeight() {
        return mArrowHeight;
    }

    /**
     * 各レベルの矢印アイコンマップを取得します.
     *
     * @return 矢印画像マップ
     */
    public Map<WindLevel, Integer> getArrowImageMap() {
        // Returns the internal map itself, so edits made through it skip update() and no listener
        // is told. The same holds for getColorMap.
        return mArrowResIdMap;
    }

    /**
     * 矢印の幅を取得します.
     *
     * @return 矢印の幅
     */
    public float getArrowWidth() {
        return mArrowWidth;
    }

    /**
     * レベルに対応する色マップを取得します
     *
     * @return レベルに対応する色マップ.
     */
    public Map<WindLevel, Integer> getColorMap() {
        return mColorMap;
    }

    /**
     * デフォルトの矢印アイコンIDを取得します.
     *
     * @return デフォルトの矢印アイコンID
     */
    public int getDefaultArrowImage() {
        // Stays RESOURCE_UNDEFINE (-100) until setDefaultArrowImage stores a different id.
        return mDefaultArrowResId;
    }

    /**
     * 表示可能スケールレベルを取得します.
     *
     * @return 表示可能スケールレベル
     */
    public NTZoomRange getZoomRange() {
        return mZoomRange;
    }

    /**
     * 矢印の表示の有無を取得します.
     *
     * @return 矢印の表示の有無
     */
    public boolean isArrowEnabled() {
        return mIsArrowEnabled;
    }

    /**
     * メッシュの表示の有無を取得します.
     *
     * @return メッシュの表示の有無
     */
    public boolean isGridEnabled() {
        return mIsGridEnabled;
    }

    /**
     * 引数のズーム値が表示可能ズームかを判別します.
     *
     * @param zoom 表示ズーム
     * @return 表示可能ズームの場合
     */
    public boolean isValidZoom(float zoom) {
        // A null range accepts every zoom. Otherwise, with the default 4 to 21 range, zoom 10
        // passes and zoom 3 does not.
        if (mZoomRange == null) {
            return true;
        }
        return mZoomRange.contains(zoom);
    }

    /**
     * 風予報ヒートマップの表示の可否を取得します.
     *
     * @return 表示可否 可:true,不可:false
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 各レベルの矢印アイコンマップをリセットします.
     */
    public void resetArrowImageMap() {
        // Afterwards every WindLevel has an entry, with RESOURCE_UNDEFINE marking levels that have
        // no arrow of their own.
        for (WindLevel level : WindLevel.values()) {
            mArrowResIdMap.put(level, RESOURCE_UNDEFINE);
        }
    }

    /**
     * 矢印のカリング距離を設定します.
     *
     * @param arrowCullStrength 矢印のカリング距離
     */
    public void setArrowCullStrength(float arrowCullStrength) {
        // Setting the value it already has is a no-op and sends no notification.
        if (mArrowCullStrength == arrowCullStrength) {
            return;
        }
        mArrowCullStrength = arrowCullStrength;
        update();
    }

    /**
     * 各レベルの矢印アイコンマップを設定します.<br>
     * {@link #getDefaultArrowImage()}を参照.
     *
     * @param arrowImage 矢印画像マップ
     */
    public void setArrowImageMap(Map<WindLevel, Integer> arrowImage) {
        // Resetting first means levels missing from the new map go back to undefined. For example,
        // earlier {LEVEL_1, LEVEL_2} followed by {LEVEL_3} leaves only LEVEL_3 set.
        resetArrowImageMap();
        if (arrowImage == null || arrowImage.isEmpty()) {
            // A null or empty map still notifies, because the reset may have changed entries.
            update();
            return;
        }
        // Entries are copied into the internal map, so later edits to the caller's map have no
        // effect here.
        mArrowResIdMap.putAll(arrowImage);
        update();
    }

    /**
     * 矢印のサイズを設定します.
     *
     * @param width  幅
     * @param height 高さ
     */
    public void setArrowSize(float width, float height) {
        // Notifies once when either dimension differs, not once per dimension.
        if (mArrowWidth == width && mArrowHeight == height) {
            return;
        }
        mArrowWidth = width;
        mArrowHeight = height;
        update();
    }

    /**
     * 各レベルの色マップを設定します.<br>
     *
     * @param colorMap 各レベルの色マップ
     */
    public void setColorMap(Map<WindLevel, Integer> colorMap) {
        // Same pattern as setArrowImageMap, but it resets to the default colours, not to
        // undefined. Passing only LEVEL_3 changes that level and leaves the other fourteen at
        // their defaults.
        applyDefaultColor();
        if (colorMap == null || colorMap.isEmpty()) {
            update();
            return;
        }
        mColorMap.putAll(colorMap);
        update();
    }

    /**
     * デフォルトの矢印アイコンを設定します.
     *
     * @param resId デフォルトの矢印アイコンID
     */
    public void setDefaultArrowImage(int resId) {
        // Notifies only when the id actually changes.
        if (mDefaultArrowResId == resId) {
            return;
        }
        mDefaultArrowResId = resId;
        update();
    }

    /**
     * 矢印の表示の有無を設定します.
     *
     * @param isArrowEnabled 矢印の表示の有無
     */
    public void setIsArrowEnabled(boolean isArrowEnabled) {
        if (mIsArrowEnabled == isArrowEnabled) {
            return;
        }
        mIsArrowEnabled = isArrowEnabled;
        update();
    }

    /**
     * メッシュの表示の有無を設定します.
     *
     * @param isGridEnabled メッシュの表示の有無
     */
    public void setIsGridEnabled(boolean isGridEnabled) {
        if (mIsGridEnabled == isGridEnabled) {
            return;
        }
        mIsGridEnabled = isGridEnabled;
        update();
    }

    /**
     * 風向風速コンディションを表示するかどうかを設定します.
     *
     * @param isVisible 風向風速コンディンションの表示有無
     */
    public void setIsVisible(boolean isVisible) {
        // A visibility change reports false, like every other setting.
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        update();
    }

    /**
     * リスナーを設定.
     */
    public final void setStatusChangeListener(NTOnWindblowStatusChangeListener listener) {
        // The method is final, so subclasses cannot change how the listener is stored.
        mStatusChangeListener = listener;
    }

    /**
     * 表示可能スケールレベルを設定します.
     *
     * @param range 表示範囲を表すNTZoomRange
     */
    public void setZoomRange(NTZoomRange range) {
        if (mZoomRange.equals(range)) {
            return;
        }
        // Stores a new NTZoomRange built from the argument rather than the caller's instance.
        mZoomRange = new NTZoomRange(range);
        update();
    }

    private void update() {
        // Every setter reaches the listener through here, so nothing in this class ever passes
        // true.
        update(false);
    }

    private void update(boolean eventNameLive) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(eventNameLive);
        }
    }

    /**
     * 風向風速コンディション変更リスナー.
     */
    public interface NTOnWindblowStatusChangeListener {
        /**
         * コンディション変更時にコールされます.
         *
         * @param eventNameLive ライブ変更のフラグ
         */
        void onChangeStatus(boolean eventNameLive);
    }

}
