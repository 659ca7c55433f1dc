/*
 * Holds the settings that control how vehicle restriction markers and lines are drawn: the vehicle
 * parameters, line style, draw filter, per-type icons, grouping, zoom range and visibility. Each
 * setter stores its value and then calls update, which passes a flag to the single registered
 * listener. The flag is true for changes to grouping, the vehicle or a per-type icon property, and
 * false for the filter, label image, scale and visibility. Some setters return early when the
 * value is unchanged, and then no notification is sent. Only changes made after a listener is
 * registered reach it.
 */
package com.sysazo.components.map3.render.manager.soldavo;

import android.content.Context;

import com.sysazo.components.map3.render.manager.common.type.marker.INTGroupingMarkerImage;
import com.sysazo.components.map3.render.manager.soldavo.tool.NTSoldaVoLineStyle;
import com.sysazo.components.map3.type.NTZoomRange;

import app.traffic.VehicleRestrictionType;

/**
 * 通行規制描画条件を扱うクラス。
 */
public class NTSoldaVoCondition {

    /**
     * Receives the flag that update passes on: true from setGroupingDistance, setGroupingEnable,
     * setIsDrawRegulationProperty and setVehicleParam, and false from the other setters.
     */
    public interface NTOnSoldaVoStatusChangeListener {
        void onChangeStatus(boolean eventNameLive);
    }

    /**
     * Given in density-independent units; the constructor and setGroupingDistance multiply it by
     * the display density, so a density of 2.0 gives 40.0.
     */
    private static final int DEFAULT_GROUPING_DISTANCE = 20;
    /**
     * Bounds of the default zoom range, used when the constructor receives a null zoomRange.
     */
    private static final long DEFAULT_MIN_ZOOM = 15;
    private static final long DEFAULT_MAX_ZOOM = 24;
    /**
     * 5 * 60 * 1000 = 300000 milliseconds (five minutes); no setter changes it, so
     * getUpdateMaxIntervalTime always returns this.
     */
    private static final int DEFAULT_UPDATE_MAX_INTERVAL_TIME = 5 * 60 * 1000;

    private Context mContext;
    // 車両情報.
    private NTSoldaVoVehicleParam mVehicleParam;
    // ラインスタイル.
    private NTSoldaVoLineStyle mLineStyle;
    /**
     * Stays null until setDrawFilter is called, so getDrawFilter can return null; the same holds
     * for mVehicleParam and mGroupingLabelImage.
     */
    private NTSoldaVoDrawFilter mDrawFilter;
    // 規制アイコン関連.
    private NTSoldaVoIconGroup mIconGroup;
    private INTGroupingMarkerImage mGroupingLabelImage;
    private float mIconScale;
    // グルーピング関連.
    private boolean mIsGroupingEnable;
    private float mGroupingDistance;
    // 更新時間間隔関連.
    private int mUpdateMaxIntervalTime;
    // ズームレベル.
    private NTZoomRange mZoomRange;

    private boolean mIsVisible;

    /**
     * Only one listener is held, and each call to setOnRoadRegulationsStatusChangeListener
     * replaces it.
     */
    NTOnSoldaVoStatusChangeListener mOnSoldaVoStatusChangeListener;

    /**
     * Uses a new, empty icon group together with the default zoom range and line style.
     */
    public NTSoldaVoCondition(Context context) {
        this(context, new NTSoldaVoIconGroup());
    }

    public NTSoldaVoCondition(Context context, NTSoldaVoIconGroup iconGroup) {
        this(context, iconGroup, null, null);
    }

    /**
     * もう片方のコンストラクタでは不足しているパラメータを明示的に指定して生成する。
     *
     * @param context コンテキスト。
     * @param iconGroup 規制種別アイコンをまとめて管理するマップ。
     * @param zoomRange 通行規制表示のズーム範囲。nullの場合はデフォルト値。
     * @param lineStyle 通行規制描画ライン関連設定のクラス。nullの場合はデフォルト値。
     */
    public NTSoldaVoCondition(Context context, NTSoldaVoIconGroup iconGroup, NTZoomRange zoomRange, NTSoldaVoLineStyle lineStyle) {
        mContext = context;
        mIconGroup = iconGroup;
        mLineStyle = lineStyle == null ? new NTSoldaVoLineStyle(mContext) : lineStyle;
        mIconScale = 1.0f;
        mIsGroupingEnable = false;
        // For example, a density of 3.0 gives a grouping distance of 60.0.
        mGroupingDistance = DEFAULT_GROUPING_DISTANCE * mContext.getResources().getDisplayMetrics().density;
        mIsVisible = true;
        mZoomRange = zoomRange == null ? new NTZoomRange(DEFAULT_MIN_ZOOM, DEFAULT_MAX_ZOOM) : zoomRange;
        mUpdateMaxIntervalTime = DEFAULT_UPDATE_MAX_INTERVAL_TIME;
    }

    public NTSoldaVoDrawFilter getDrawFilter() {
        return mDrawFilter;
    }

    public float getGroupingDistance() {
        return mGroupingDistance;
    }

    public INTGroupingMarkerImage getGroupingLabelImage() {
        return mGroupingLabelImage;
    }

    public float getIconScale() {
        return mIconScale;
    }

    public NTSoldaVoLineStyle getLineStyle() {
        return mLineStyle;
    }

    public final NTSoldaVoIconGroup getSoldaVoIconMap() {
        return mIconGroup;
    }

    public final int getUpdateMaxIntervalTime() {
        return mUpdateMaxIntervalTime;
    }

    public NTSoldaVoVehicleParam getVehicleParam() {
        return mVehicleParam;
    }

    public NTZoomRange getZoomRange() {
        return mZoomRange;
    }

    public boolean isGroupingEnable() {
        return mIsGroupingEnable;
    }

    /**
     * Whether the bounds are inclusive is decided by NTZoomRange.contains.
     */
    public final boolean isValidZoom(final float zoom) {
        return mZoomRange.contains(zoom);
    }

    public boolean isVisible() {
        return mIsVisible;
    }

    public void setDrawFilter(final NTSoldaVoDrawFilter filter) {
        mDrawFilter = filter;
        update(false);
    }

    /**
     * グルーピング範囲の長さを設定するメソッド。
     * 0以下の値を指定した場合はデフォルト値となる。
     *
     * @param groupingDistance グルーピング範囲の長さ。
     */
    public void setGroupingDistance(float groupingDistance) {
        // Compares the raw argument with the stored value. A stored value is always positive, so
        // zero or a negative argument always gets past this check and sends a notification, even
        // when the result equals the current default.
        if (mGroupingDistance == groupingDistance) {
            return;
        }
        mGroupingDistance = groupingDistance;
        // For example, -5 or 0 resets the distance to DEFAULT_GROUPING_DISTANCE times the display
        // density.
        if (mGroupingDistance > 0) {
            mGroupingDistance = groupingDistance;
        } else {
            // デフォルト値.
            mGroupingDistance = DEFAULT_GROUPING_DISTANCE * mContext.getResources().getDisplayMetrics().density;
        }
        update(true);
    }

    public final void setGroupingEnable(boolean isGrouping) {
        if (mIsGroupingEnable == isGrouping) {
            return;
        }
        mIsGroupingEnable = isGrouping;
        update(true);
    }

    public void setGroupingLabelImage(final INTGroupingMarkerImage imageFactory) {
        mGroupingLabelImage = imageFactory;
        update(false);
    }

    /**
     * The scale is not compared with the old value, so each call notifies, even when the scale is
     * unchanged.
     */
    public void setIconScale(final float scale) {
        mIconScale = scale;
        update(false);
    }

    /**
     * If the icon group has no icon for the type, the icon group ignores the call, but the
     * listener is still notified with true.
     */
    public void setIsDrawRegulationProperty(final boolean isDraw, final VehicleRestrictionType type) {
        mIconGroup.setIsDrawRegulationProperty(isDraw, type);
        update(true);
    }

    public final void setOnRoadRegulationsStatusChangeListener(final NTOnSoldaVoStatusChangeListener listener) {
        mOnSoldaVoStatusChangeListener = listener;
    }

    /**
     * Stores a copy of the argument; passing null throws a NullPointerException inside the copy
     * constructor.
     */
    public void setVehicleParam(final NTSoldaVoVehicleParam vehicleParam) {
        mVehicleParam = new NTSoldaVoVehicleParam(vehicleParam);
        update(true);
    }

    public void setVisible(final boolean isVisible) {
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        update(false);
    }

    /**
     * Does nothing when no listener is registered.
     */
    private void update(boolean isUpdateList) {
        if (mOnSoldaVoStatusChangeListener != null) {
            mOnSoldaVoStatusChangeListener.onChangeStatus(isUpdateList);
        }
    }
}
