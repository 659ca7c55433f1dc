/*
 * Holds the display settings for one group of map spot letterings: a key built from a sorted tag
 * list, area id, value unit and filters, plus a style mapper and per-spot style modifiers. Most
 * setters return early when the value is unchanged. Each one returns without effect on
 * NULL_OBJECT_CONDITION. A real change notifies the single registered listener through update,
 * passing true for animation and grouping changes and false for the others. Readers use isValid,
 * isVisible and isValidZoom to decide whether to draw.
 */
package com.sysazo.components.map3.render.manager.mapspot;

import com.sysazo.components.map3.options.access.loader.common.value.mapspot.NTMapSpotKey;
import com.sysazo.components.map3.render.manager.mapspot.data.NTMapSpotData;
import com.sysazo.components.map3.type.NTZoomRange;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.traffic.CollisionMode;
import app.traffic.ValueUnit;

public class NTMapSpotLetteringCondition {

    /**
     * Fallback used when setGroupingBorderCount receives 1 or less.
     */
    private static final int DEFAULT_GROUPING_BORDER_COUNT = 5;

    /**
     * Fallback used when setGroupingDistanceDp receives 0 or a negative value.
     */
    private static final int DEFAULT_GROUPING_DISTANCE = 200; // dp

    /**
     * Shared inert instance: it is invisible, its key is null so isValid is false, its style
     * mapper returns null, and its mutators return without effect; identity checks against it
     * guard its null modifier map.
     */
    public static final NTMapSpotLetteringCondition NULL_OBJECT_CONDITION = new NTMapSpotLetteringCondition();

    /**
     * Called after a setting has changed; isReLayout is true for animation and grouping changes
     * and false for visibility, zoom, culling, upper-scale, route emphasis and modifier changes.
     */
    public interface NTOnMapSpotLetteringStatusChangeListener {
        void onChangeStatus(NTMapSpotLetteringCondition condition, boolean isReLayout);
    }

    /**
     * スタイルを取得するマッパー
     */
    private INTMapSpotLetteringStyleMapper mStyleMapper;

    /** MapSpotのキー */
    private NTMapSpotKey mMapSpotKey;

    /** 表示フラグ(true:表示) */
    private boolean mIsVisible;

    /** マップスポットレタリングの描画ズーム領域　null は指示のないすべてのズームに対して描画 */
    private NTZoomRange mZoomRange;

    /** 上位スケールの読み込み有無(true:あり) */
    private boolean mIsUpperScaleLoadEnable;

    /** マップスポットレタリングのアニメーションを許可するか(true:有効) */
    private boolean mIsAnimationEnable;

    /** マップスポットレタリングの衝突判定タイプ */
    private CollisionMode mCullingType;

    /** マップスポットレタリングの経路上強調を有効にするか(true:有効) */
    private boolean mIsAlongRouteEmphasisEnable;

    /** MapSpotLettering表示時、Groupingを有効化して表示位置を集約状態で表示するかどうか */
    private boolean mIsGroupingEnable;

    /** MapSpotLettering表示時、Grouping有効時の集約の範囲 */
    private int mGroupingDistanceDp;

    /** MapSpotLettering表示時、Grouping有効時の集約判定の行われる件数しきい値 */
    private int mGroupingBorderCount;

    /** マップスポットレタリング個別でのスタイル修飾 */
    private Map<NTMapSpotData, NTMapSpotLetteringStyleInfoModifier> mStyleInfoModifierMap;

    /**
     * Only one listener is held; setting another replaces it, and null stops notifications.
     */
    private NTOnMapSpotLetteringStatusChangeListener mStatusChangeListener;

    public NTMapSpotLetteringCondition(Set<String> tagList, String nvmfareaId, INTMapSpotLetteringStyleMapper styleMapper) {
        // Defaults the value unit to DEGREE.
        this(tagList, nvmfareaId, styleMapper, ValueUnit.DEGREE);
    }

    public NTMapSpotLetteringCondition(Set<String> tagList, String nvmfareaId, INTMapSpotLetteringStyleMapper styleMapper,
                                ValueUnit valueUnit) {
        // Passes null filters to the key.
        this(tagList, nvmfareaId, styleMapper, valueUnit, null);
    }


    public NTMapSpotLetteringCondition(Set<String> tagList, String nvmfareaId, INTMapSpotLetteringStyleMapper styleMapper,
                                ValueUnit valueUnit, Map<String, String> filters) {
        // Tags are copied and sorted so any iteration order of the same set gives the same list,
        // for example {b, a} and {a, b} both become [a, b]; a null tagList throws
        // NullPointerException here.
        List<String> sortedTagList = new ArrayList<>(tagList);
        Collections.sort(sortedTagList);
        mMapSpotKey = new NTMapSpotKey(sortedTagList, nvmfareaId, valueUnit, filters);
        mIsVisible = true;
        mZoomRange = null;
        mIsUpperScaleLoadEnable = false;
        mIsAnimationEnable = false;
        mCullingType = CollisionMode.NONE;
        mIsAlongRouteEmphasisEnable = false;
        // Grouping is on by default here, but off in the null object.
        mIsGroupingEnable = true;
        mGroupingDistanceDp = DEFAULT_GROUPING_DISTANCE;
        mGroupingBorderCount = DEFAULT_GROUPING_BORDER_COUNT;
        mStyleMapper = styleMapper;
        mStyleInfoModifierMap = new HashMap<>();
    }

    /**
     * Used only for NULL_OBJECT_CONDITION; grouping distance and border count stay 0 and the
     * modifier map stays null, so every path to the map goes through the identity guards.
     */
    private NTMapSpotLetteringCondition() {
        mMapSpotKey = null;
        mIsVisible = false;
        mZoomRange = null;
        mIsAnimationEnable = false;
        mCullingType = CollisionMode.NONE;
        mIsAlongRouteEmphasisEnable = false;
        mIsGroupingEnable = false;
        mStyleMapper = new INTMapSpotLetteringStyleMapper()
        {
            @Override
            public NTMapSpotLetteringStyleInfo getStyle(NTMapSpotData data) {
                return null;
            }
        };
        mStyleInfoModifierMap = null;
    }

    /**
     * Runs after the field is already assigned, so the listener sees the new state; without a
     * listener the change is silent.
     */
    private void update(boolean isReLayout) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(this, isReLayout);
        }
    }

    public CollisionMode getCullingType() {
        return mCullingType;
    }

    public int getGroupingBorderCount() {
        return mGroupingBorderCount;
    }

    public int getGroupingDistanceDp() {
        return mGroupingDistanceDp;
    }

    public final NTMapSpotKey getMapSpotKey() {
        return mMapSpotKey;
    }

    public final INTMapSpotLetteringStyleMapper getStyleMapper() {
        return mStyleMapper;
    }

    public boolean isAlongRouteEmphasisEnable() {
        return mIsAlongRouteEmphasisEnable;
    }

    public final boolean isAnimationEnable() {
        return mIsAnimationEnable;
    }

    /**
     * MapSpotLettering表示時、Groupingを有効化して表示位置を集約状態で表示するかどうか
     */
    public boolean isGroupingEnable() {
        return mIsGroupingEnable;
    }

    public final boolean isUpperScaleLoadEnable() {
        return mIsUpperScaleLoadEnable;
    }

    public boolean isValid() {
        // A condition with no tags is not valid; the null object, whose key is null, never is.
        if (mMapSpotKey == null || mMapSpotKey.getTagList().size() <= 0) {
            return false;
        }

        return true;
    }

    public final boolean isValidZoom(float zoom) {
        // A null range accepts any zoom; otherwise the range's contains decides.
        if (mZoomRange == null) {
            return true;
        } else if (mZoomRange.contains(zoom)) {
            return true;
        } else {
            return false;
        }
    }

    public  boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 対象の MapSpot をスタイル修飾する。
     * スタイル修飾の集合 {@link #getStyleInfoModifier()} に追加される。
     *
     * @param data 対象 MapSpot
     * @param styleInfoModifier スタイル修飾
     */
    public void putStyleInfoModifier(NTMapSpotData data, NTMapSpotLetteringStyleInfoModifier styleInfoModifier) {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }
        // Keyed by NTMapSpotData, so lookup follows its equals and hashCode; a second put for the
        // same spot replaces the earlier modifier, and every put notifies even when nothing
        // changed.
        mStyleInfoModifierMap.put(data, styleInfoModifier);
        update(false);
    }

    /**
     * 設定されたスタイル修飾をすべてクリアする。
     */
    public void removeAllStyleInfoModifier() {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }
        // Notifies even when the map was already empty.
        mStyleInfoModifierMap.clear();
        update(false);
    }

    /**
     * 対象の MapSpot への スタイル修飾を解除する。
     * スタイル修飾の集合 {@link #getStyleInfoModifier()} から削除される。
     *
     * @param data 対象 MapSpot
     */
    public void removeStyleInfoModifier(NTMapSpotData data) {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }
        // Only notifies when a non-null modifier was present for the spot.
        if (mStyleInfoModifierMap.get(data) != null) {
            mStyleInfoModifierMap.remove(data);
            update(false);
        }
    }

    public final void setAlongRouteEmphasisEnable(boolean alongRouteEmphasisEnable) {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }
        if (mIsAlongRouteEmphasisEnable == alongRouteEmphasisEnable) {
            return;
        } else {
            mIsAlongRouteEmphasisEnable = alongRouteEmphasisEnable;
            update(false);
        }
    }

    public final void setAnimationEnable(boolean animationEnable) {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }
        if (mIsAnimationEnable == animationEnable) {
            return;
        } else {
            mIsAnimationEnable = animationEnable;
            update(true);
        }
    }

    public void setCullingType(CollisionMode cullingType) {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }
        if (mCullingType == cullingType) {
            return;
        } else {
            mCullingType = cullingType;
            update(false);
        }
    }

    public void setGroupingBorderCount(int borderCount) {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }
        if (mGroupingBorderCount == borderCount) {
            return;
        }
        // Values of 1 or less become 5; the equality check compares the raw argument, so repeating
        // 0 still stores 5 and notifies each time.
        mGroupingBorderCount = borderCount > 1 ? borderCount : DEFAULT_GROUPING_BORDER_COUNT;
        update(true);
    }

    public void setGroupingDistanceDp(int distance) {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }
        if (mGroupingDistanceDp == distance) {
            return;
        }
        // A distance of 0 or below becomes 200 dp, so -10 stores 200 and still notifies.
        mGroupingDistanceDp = distance > 0 ? distance : DEFAULT_GROUPING_DISTANCE;
        update(true);
    }

    public final void setGroupingEnable(boolean groupingEnable) {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }
        if (mIsGroupingEnable == groupingEnable) {
            return;
        } else {
            mIsGroupingEnable = groupingEnable;
            update(true);
        }
    }

    public final void setMapSpotLetteringStatusChangeListener(NTOnMapSpotLetteringStatusChangeListener listener) {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }
        mStatusChangeListener = listener;
    }

    public final void setUpperScaleLoadEnable(boolean upperScaleLoadEnable) {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }
        if (mIsUpperScaleLoadEnable == upperScaleLoadEnable) {
            return;
        } else {
            mIsUpperScaleLoadEnable = upperScaleLoadEnable;
            update(false);
        }
    }

    public void setVisible(boolean visible) {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }
        if (mIsVisible == visible) {
            return;
        } else {
            mIsVisible = visible;
            update(false);
        }
    }

    public void setZoomRange(NTZoomRange zoomRange) {
        if (this == NULL_OBJECT_CONDITION) {
            return;
        }
        // A range with the same min and max as the current one is ignored; otherwise a new
        // NTZoomRange is built from the argument instead of storing it.
        if (mZoomRange != null && mZoomRange.min == zoomRange.min && mZoomRange.max == zoomRange.max) {
            return;
        } else {
            mZoomRange = new NTZoomRange(zoomRange);
            update(false);
        }
    }

    public NTMapSpotLetteringStyleInfoModifier getStyleInfoModifier(NTMapSpotData data) {
        if (this == NULL_OBJECT_CONDITION) {
            return null;
        }
        // Returns null for a spot without a modifier.
        return mStyleInfoModifierMap.get(data);
    }

    public Map<NTMapSpotData, NTMapSpotLetteringStyleInfoModifier> getStyleInfoModifier() {
        if (this == NULL_OBJECT_CONDITION) {
            return new HashMap<>();
        }
        // A new HashMap is returned on each call, so callers can change it without touching the
        // stored entries, though the modifier objects themselves are shared.
        return new HashMap<>(mStyleInfoModifierMap);
    }
}
