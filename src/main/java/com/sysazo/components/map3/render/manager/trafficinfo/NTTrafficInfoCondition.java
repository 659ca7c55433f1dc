/*
 * Holds the mutable display settings for traffic congestion and regulation rendering, and notifies
 * one registered listener whenever a setting changes. Most setters compare the new value with the
 * current one and return early when nothing changes; otherwise they call update, which passes a
 * boolean flag to the listener. Setters for line mode, arrows, fine display, update interval, data
 * type and regulation request mode pass true, and the rest pass false. The constructor runs init
 * before any listener can be set, so the defaults it applies notify no one. Zoom ranges per
 * regulation type and per road type live in two maps that are clamped on entry but never notify.
 */
package com.sysazo.components.map3.render.manager.trafficinfo;

import android.content.Context;

import com.sysazo.components.map3.type.NTZoomRange;

import java.util.HashMap;
import java.util.Map;

import app.traffic.ClosureMode;
import app.traffic.LineSizeType;
import mapdata.MeshFactory;
import app.traffic.OrbisChangeImageButton;
import app.traffic.RestrictionType;
import app.traffic.RoadType;
import app.traffic.RouteState;
import app.traffic.UpdateInterval;

/**
 * 渋滞情報表示に関する設定クラス
 */
public class NTTrafficInfoCondition {
    /**
     * Single-callback listener; the boolean it receives is the flag that the changing setter
     * passed to update.
     */
    public interface NTOnTrafficInfoStatusChangeListener {
        void onChangeStatus(boolean isEventNameLive);
    }

    /**
     * Fixed-output variant returned by createNullCondition: its overrides report every display
     * switch off, isValidCondition false and fixed enum values. Setters it does not override still
     * change the inherited fields, but the overridden getters ignore them. Getters it leaves
     * alone, such as isVicsArrowEnabled, getIconScale or getTrafficInfoZoomRange, still return the
     * base state.
     */
    public static class NTTrafficInfoNullCondition extends NTTrafficInfoCondition {
        public NTTrafficInfoNullCondition(final Context context) {
            super(context);
        }

        /**
         * Ignores the listener, so update never finds one and no setter on this instance notifies
         * anyone.
         */
        @Override
        public void setOnTrafficInfoStatusChangeListener(final NTOnTrafficInfoStatusChangeListener listener) {
        }

        @Override
        public boolean isTrafficCongestionVicsEnabled() {
            return false;
        }

        @Override
        public boolean isTrafficCongestionProbeEnabled() {
            return false;
        }

        @Override
        public boolean isTrafficRegulationVicsEnabled() {
            return false;
        }

        @Override
        public boolean isTrafficRegulationVisible() {
            return false;
        }

        /**
         * Declared final here, so no further subclass can make any zoom valid for a null
         * condition.
         */
        @Override
        public final boolean isTrafficInfoValidZoom(final float zoom) {
            return false;
        }

        @Override
        public boolean isVisible() {
            return false;
        }

        @Override
        public boolean isValidCondition() {
            return false;
        }

        @Override
        public MeshFactory getTrafficLayerType() {
            return MeshFactory.OVER_ROUTE_LAYER;
        }

        @Override
        public RoadType getTrafficRoadTypeFilter() {
            return null;
        }

        @Override
        public LineSizeType getTrafficLineInfoMode() {
            return LineSizeType.DEFAULT;
        }

        @Override
        public ClosureMode getTrafficRegulationRequestMode() {
            return ClosureMode.DEFAULT;
        }

        @Override
        public boolean isTrafficFineEnabled() {
            return false;
        }

        @Override
        public UpdateInterval getUpdateIntervalType() {
            // Differs from the base field default INTERVAL_5_MIN; the final setUpdateInterval
            // still changes the inherited field, but this getter ignores it.
            return UpdateInterval.INTERVAL_DATE;
        }
    }

    private boolean mIsVisible;

    /**
     * Last value passed to setTrafficInfoDataType; it drives the three enabled flags below, which
     * have no setters of their own.
     */
    private OrbisChangeImageButton mDataType;
    private boolean mTrafficCongestionVicsEnabled;
    private boolean mTrafficCongestionProbeEnabled;
    private boolean mTrafficRegulationVicsEnabled;
    private boolean mIsTrafficRegulationVisible;
    private NTOnTrafficInfoStatusChangeListener mOnTrafficInfoStatusChangeListener;

    private Context mContext;
    /**
     * Filled only by the constructor's putAll of the caller's map, so later edits to that caller
     * map do not reach this one.
     */
    private final Map<RestrictionType, Integer> mTrafficRegulationIconMap = new HashMap<RestrictionType, Integer>();
    private boolean mFineEnabled;
    /**
     * Default congestion zoom range that init installs.
     */
    private static final long DEFAULT_CONGESTION_MIN_ZOOM = 8;
    private static final long DEFAULT_CONGESTION_MAX_ZOOM = 24;
    /**
     * Clamp bounds used by both setValidZoomLevelWith... methods.
     */
    private static final long MIN_ZOOM_LIMIT = 6;
    private static final long MAX_ZOOM_LIMIT = 24;
    private NTZoomRange mTrafficInfoZoomRange;
    private MeshFactory mLayerType;
    private RoadType mTrafficRoadTypeFilter;
    private LineSizeType mLineMode;
    private boolean mIsVicsArrowEnabled;
    private boolean mIsProbeArrowEnabled;
    private boolean mIsAlongRouteEmphasisEnable;
    /**
     * Because this starts at DEFAULT, init's setTrafficRegulationRequestMode(DEFAULT) call hits
     * the equality check and returns early.
     */
    private ClosureMode mRegulationRequestMode = ClosureMode.DEFAULT;
    /**
     * init never touches this, so a new instance reports INTERVAL_5_MIN until setUpdateInterval is
     * called.
     */
    private UpdateInterval mUpdateIntervalType = UpdateInterval.INTERVAL_5_MIN;
    private float mIconScale;

    /**
     * Zoom limits per type, written only through the clamping setters; a later entry for the same
     * key replaces the earlier one.
     */
    private Map<RestrictionType, NTZoomRange> mRegulationTypeValidZoomRangeMap;
    private Map<RoadType, NTZoomRange> mRoadTypeValidZoomRangeMap;

    public NTTrafficInfoCondition(final Context context) {
        this(context, null);
    }

    /**
     * The listener field is still null here, so every setter call made by init changes state
     * without notifying anyone.
     */
    public NTTrafficInfoCondition(final Context context, final Map<RestrictionType, Integer> regulationTypeIconMap) {
        mContext = context;
        if (regulationTypeIconMap != null) {
            mTrafficRegulationIconMap.putAll(regulationTypeIconMap);
        }

        mRegulationTypeValidZoomRangeMap = new HashMap<RestrictionType, NTZoomRange>();
        mRoadTypeValidZoomRangeMap = new HashMap<RoadType, NTZoomRange>();

        // Runs last, after both maps exist; for the null subclass it runs before the subclass
        // constructor body and uses the base class setters.
        init();
    }

    /**
     * NULL要素のインスタンスを作成します.
     *
     * @param context コンテキスト
     * @return NULL要素のインスタンス
     */
    public static NTTrafficInfoCondition createNullCondition(final Context context) {
        // The subclass constructor still runs init on the inherited fields.
        return new NTTrafficInfoNullCondition(context);
    }

    /**
     * Starting from Java field defaults (false, null), most calls here really change a value;
     * clearTrafficRoadTypeFilter and setTrafficRegulationRequestMode find the value already set
     * and return early. Resulting defaults: visible, no road filter, OVER_ROUTE_LAYER, data type
     * NONE with all three derived flags false, DEFAULT line mode, regulations shown, zoom 8 to 24,
     * both arrow kinds on, route emphasis off.
     */
    private void init() {
        setVisible(true);
        clearTrafficRoadTypeFilter();
        setTrafficLayerType(MeshFactory.OVER_ROUTE_LAYER);
        setTrafficInfoDataType(OrbisChangeImageButton.NONE);
        setTrafficLineInfoMode(LineSizeType.DEFAULT);
        setTrafficRegulationVisible(true);
        setTrafficInfoZoomRange(new NTZoomRange(DEFAULT_CONGESTION_MIN_ZOOM, DEFAULT_CONGESTION_MAX_ZOOM));
        setVicsArrowEnabled(true);
        setProbeArrowEnabled(true);
        setIsAlongRouteEmphasisEnable(false);
        setTrafficRegulationRequestMode(ClosureMode.DEFAULT);
        // Assigned directly, bypassing setIconScale and its update call.
        mIconScale = 1.0f;
    }

    /**
     * Does nothing when no listener is registered; the flag is passed through unchanged.
     */
    private void update(final boolean isIconUpdateNeeded) {
        if (mOnTrafficInfoStatusChangeListener != null) {
            mOnTrafficInfoStatusChangeListener.onChangeStatus(isIconUpdateNeeded);
        }
    }

    /**
     * 渋滞情報表示の有効状態のリスナーを設定します.
     *
     * @param listener リスナー
     */
    public void setOnTrafficInfoStatusChangeListener(final NTOnTrafficInfoStatusChangeListener listener) {
        // Only one listener is held: a new call replaces the previous one, and null turns
        // notifications off.
        mOnTrafficInfoStatusChangeListener = listener;
    }

    /**
     * VICS情報の渋滞情報を表示するかどうかを取得します.
     *
     * @return VICS情報の渋滞情報を表示する場合はtrue
     */
    public boolean isTrafficCongestionVicsEnabled() {
        return mTrafficCongestionVicsEnabled;
    }

    /**
     * プローブ情報の渋滞情報を表示するかどうかを取得します.
     *
     * @return プローブ情報の渋滞情報を表示する場合はtrue
     */
    public boolean isTrafficCongestionProbeEnabled() {
        return mTrafficCongestionProbeEnabled;
    }

    /**
     * VICS情報の規制情報を表示するかどうかを取得します.
     *
     * @return VICS情報の規制情報を表示する場合はtrue
     */
    public boolean isTrafficRegulationVicsEnabled() {
        return mTrafficRegulationVicsEnabled;
    }

    /**
     * 規制情報表示の有効状態をセットします.
     *
     * @param enabled 有効にする場合はtrue
     */
    public void setTrafficRegulationVisible(final boolean enabled) {
        // The early return on an unchanged value keeps the listener from firing on no-op calls;
        // the other comparing setters follow the same pattern.
        if (mIsTrafficRegulationVisible == enabled) {
            return;
        }

        mIsTrafficRegulationVisible = enabled;
        update(false);
    }

    /**
     * 規制情報を表示するかどうかを取得します.
     *
     * @return 表示する場合はtrue
     */
    public boolean isTrafficRegulationVisible() {
        return mIsTrafficRegulationVisible;
    }

    /**
     * 規制種別ごとのアイコンのリソースID一覧を取得します.
     *
     * @return 規制種別ごとのアイコンのリソースID一覧
     */
    public final Map<RestrictionType, Integer> getTrafficRegulationIconMap() {
        // Returns the live internal map, so a caller that modifies it changes this condition
        // without any notification.
        return mTrafficRegulationIconMap;
    }

    /**
     * 渋滞情報を表示する有効ズーム範囲を指定します.
     *
     * @param zoomRange 渋滞情報のズーム範囲
     */
    public void setTrafficInfoZoomRange(final NTZoomRange zoomRange) {
        // There is no equality check here, so every call replaces the stored range and notifies
        // with false. The stored range is a new NTZoomRange built from the argument, not the
        // caller's instance.
        mTrafficInfoZoomRange = new NTZoomRange(zoomRange);
        update(false);
    }

    public NTZoomRange getTrafficInfoZoomRange() {
        return mTrafficInfoZoomRange;
    }

    /**
     * 設定を有効にするかどうかを返します.
     *
     * @return 設定を有効にする場合はtrue
     */
    public boolean isValidCondition() {
        // The base class always reports a valid condition; only the null subclass returns false.
        return true;
    }

    /**
     * 指定したレイヤタイプをセットします.
     *
     * @param layerType {@link MeshFactory} 指定したレイヤタイプ
     */
    public void setTrafficLayerType(MeshFactory layerType) {
        if (mLayerType == layerType) {
            return;
        }

        mLayerType = layerType;
        update(false);
    }

    /**
     * このクラスで指定されたレイヤタイプを返します.
     *
     * @return {@link MeshFactory} このクラスで指定されたレイヤタイプ.
     */
    public MeshFactory getTrafficLayerType() {
        return mLayerType;
    }

    /**
     * 渋滞情報表示用のフィルタをセットします.
     *
     * @param roadType 道路種別
     */
    public void setTrafficRoadTypeFilter(final RoadType roadType) {
        if (mTrafficRoadTypeFilter == roadType) {
            return;
        }

        mTrafficRoadTypeFilter = roadType;
        update(false);
    }

    /**
     * 渋滞情報表示用のフィルタをクリアします.
     */
    public void clearTrafficRoadTypeFilter() {
        // Goes through the setter, so clearing a filter that is already null does not notify.
        setTrafficRoadTypeFilter(null);
    }

    /**
     * 渋滞情報表示用のフィルタを取得します.
     *
     * @return 表示用フィルタ
     */
    public RoadType getTrafficRoadTypeFilter() {
        return mTrafficRoadTypeFilter;
    }

    /**
     * 線スタイルを指示します.
     *
     * @param lineMode {@link LineSizeType} 線スタイル
     */
    public void setTrafficLineInfoMode(final LineSizeType lineMode) {
        if (mLineMode == lineMode) {
            return;
        }

        mLineMode = lineMode;
        // Line mode changes notify with true, while layer and filter changes pass false.
        update(true);
    }

    /**
     * 線スタイルを返します.
     *
     * @return 現在指示されている線スタイル
     */
    public LineSizeType getTrafficLineInfoMode() {
        return mLineMode;
    }

    /**
     * vics記号表示を有効にするかどうかを指示します.
     *
     * @param isVicsArrowEnabled vics記号を指示する場合は{@code true}、しない場合は{@code false}を指定します
     */
    public void setVicsArrowEnabled(final boolean isVicsArrowEnabled) {
        if (mIsVicsArrowEnabled == isVicsArrowEnabled) {
            return;
        }

        mIsVicsArrowEnabled = isVicsArrowEnabled;
        update(true);
    }

    /**
     * vics記号表示を有効にするかどうかを取得します.
     *
     * @return true 表示を有効にする。
     */
    public boolean isVicsArrowEnabled() {
        return mIsVicsArrowEnabled;
    }

    /**
     * probe矢印表示を有効にするかどうかを設定します.
     *
     * @param isProbeArrowEnabled probe矢印の表示を有効にする場合はtrue
     */
    public void setProbeArrowEnabled(final boolean isProbeArrowEnabled) {
        if (mIsProbeArrowEnabled == isProbeArrowEnabled) {
            return;
        }

        mIsProbeArrowEnabled = isProbeArrowEnabled;
        update(true);
    }

    /**
     * probe矢印表示を有効にするかどうかを取得します.
     *
     * @return true 表示を有効にする。
     */
    public boolean isProbeArrowEnabled() {
        return mIsProbeArrowEnabled;
    }

    /**
     * Fine表示の有効状態をセットします.
     *
     * @param enabled Fine表示を有効にする場合はtrue
     */
    public void setTrafficFineEnabled(final boolean enabled) {
        if (mFineEnabled == enabled) {
            return;
        }

        mFineEnabled = enabled;
        update(true);
    }

    /**
     * Fine表示が有効かどうかを取得します.
     *
     * @return Fine表示を有効にする場合はtrue
     */
    public boolean isTrafficFineEnabled() {
        return mFineEnabled;
    }

    /**
     * 渋滞情報の更新間隔を設定します.
     */
    public final void setUpdateInterval(UpdateInterval interval) {
        if (mUpdateIntervalType == interval) {
            return;
        }

        mUpdateIntervalType = interval;
        update(true);
    }

    /**
     * この渋滞情報設定の更新間隔を取得します.
     */
    public UpdateInterval getUpdateIntervalType() {
        return mUpdateIntervalType;
    }

    /**
     * 渋滞情報のデータ表示モードを指定します.
     *
     * @param changeImageButton {@link OrbisChangeImageButton} 渋滞情報のデータ表示モード
     */
    public void setTrafficInfoDataType(OrbisChangeImageButton changeImageButton) {
        // Repeating the current mode neither recomputes the flags nor notifies.
        if (mDataType == changeImageButton) {
            return;
        }

        mDataType = changeImageButton;

        // Maps one mode onto three flags: VICS turns on VICS congestion and VICS regulation, PROBE
        // turns on only probe congestion, ALL turns on all three and NONE clears all three.
        switch (mDataType) {
            case VICS:
                mTrafficCongestionVicsEnabled = true;
                mTrafficCongestionProbeEnabled = false;
                mTrafficRegulationVicsEnabled = true;
                break;
            case PROBE:
                mTrafficCongestionVicsEnabled = false;
                mTrafficCongestionProbeEnabled = true;
                mTrafficRegulationVicsEnabled = false;
                break;
            case ALL:
                mTrafficCongestionVicsEnabled = true;
                mTrafficCongestionProbeEnabled = true;
                mTrafficRegulationVicsEnabled = true;
                break;
            case NONE:
                mTrafficCongestionVicsEnabled = false;
                mTrafficCongestionProbeEnabled = false;
                mTrafficRegulationVicsEnabled = false;
                break;
            // Any other constant keeps the previous flags, but the mode is still stored and update
            // is still called below.
            default:
                break;
        }
        // Notifies once with true, after all three flags have been set together.
        update(true);
    }

    /**
     * 経路沿い強調モードが有効かどうかを取得します.
     *
     * @return 経路沿い強調モードが有効な場合はtrue
     */
    public boolean isAlongRouteEmphasisEnable() {
        return mIsAlongRouteEmphasisEnable;
    }

    /**
     * 渋滞情報アイコンのスケールを取得
     *
     * @return スケール値
     */
    public float getIconScale() {
        return mIconScale;
    }

    /**
     * アイコンのスケールを指定します.
     *
     * @param scale アイコンのスケール
     */
    public void setIconScale(float scale) {
        // Has no equality check and no range check, so any float is stored and every call notifies
        // with false.
        mIconScale = scale;
        update(false);
    }

    /**
     * 経路沿い強調モードを有効にするかどうかを指定します.<br>
     * trueにした場合、経路から外れた地点の規制アイコンの表示倍率が小さくなります.
     *
     * @param isEnable trueの場合経路沿い強調モードを有効にします.
     */
    public void setIsAlongRouteEmphasisEnable(final boolean isEnable) {
        if (mIsAlongRouteEmphasisEnable == isEnable) {
            return;
        }

        mIsAlongRouteEmphasisEnable = isEnable;
        // Notifies with false, although this switch changes what getLabelType and
        // regulationIconScale return.
        update(false);
    }

    /**
     * 指定したズーム値に設定されている渋滞情報が有効かどうかを返します.
     * @param zoomLevel ズーム値
     * @return 指定したズーム値に設定されている渋滞情報が有効な場合、trueを返す
     */
    public boolean isTrafficInfoValidZoom(final float zoomLevel) {
        if (mTrafficInfoZoomRange == null) {
            return true;
        }
        // Otherwise the result is whatever NTZoomRange.contains reports for the stored range,
        // which is 8 to 24 after init.
        if (mTrafficInfoZoomRange.contains(zoomLevel)) {
            return true;
        }
        return false;
    }

    /**
     * 規制情報のリクエストモードを返します.
     *
     * @return 現在指示されている規制情報のリクエストモード
     */
    public ClosureMode getTrafficRegulationRequestMode() {
        return mRegulationRequestMode;
    }

    /**
     * 規制情報のリクエストモードを指示します.
     *
     * @param mode {@link ClosureMode} 規制情報のリクエストモード
     */
    public void setTrafficRegulationRequestMode(final ClosureMode mode) {
        if (mRegulationRequestMode == mode) {
            return;
        }

        mRegulationRequestMode = mode;
        update(true);
    }

    /**
     * 経路の状態によって適用されるラベルの種類を取得します.
     *
     * @param isAlongRoute 表示ラベルが経路上の位置かどうか
     * @return ラベルの種類
     */
    public RouteState getLabelType(boolean isAlongRoute) {
        // Three outcomes: with emphasis off the result is DEFAULT whatever isAlongRoute is; with
        // emphasis on it is ALONG_ROUTE or OFF_ROUTE, depending on the argument.
        if (!isAlongRouteEmphasisEnable()) {
            return RouteState.DEFAULT;
        }
        if (isAlongRoute) {
            return RouteState.ALONG_ROUTE;
        }
        return RouteState.OFF_ROUTE;
    }

    /**
     * Regulation icon factor derived from getLabelType: only OFF_ROUTE, meaning emphasis on and
     * isAlongRoute false, gives 0.7, while DEFAULT and ALONG_ROUTE give 1.0. mIconScale is not
     * applied here.
     */
    public float regulationIconScale(boolean isAlongRoute) {
        RouteState labelType = getLabelType(isAlongRoute);
        switch (labelType) {
            case OFF_ROUTE:
                return 0.7f;
            default:
                return 1.0f;
        }
    }

    /**
     * 渋滞情報の表示有効状態をセットします.
     *
     * @param isVisible 描画有効にする場合はtrue
     */
    public void setVisible(final boolean isVisible) {
        if (mIsVisible == isVisible) {
            return;
        }

        mIsVisible = isVisible;
        update(false);
    }

    /**
     * 描画有効状態を取得します.
     *
     * @return 描画有効状態の場合はtrue
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 指定した規制種別に対して表示許可するズームレベルを設定します. 範囲は6から24に制限されます.
     *
     * @param regulationType 規制種別
     * @param zoomRange 表示許可レベル
     */
    public void setValidZoomLevelWithRegulationType(final RestrictionType regulationType, final NTZoomRange zoomRange) {
        // Clamps each bound separately to the 6 to 24 limits: a range of 3 to 30 is stored as 6 to
        // 24, and 10 to 12 is stored unchanged. zoomRange must not be null, because its fields are
        // read directly.
        float ceilingZoom = (zoomRange.max > MAX_ZOOM_LIMIT) ? MAX_ZOOM_LIMIT : zoomRange.max;
        float floorZoom = (zoomRange.min < MIN_ZOOM_LIMIT) ? MIN_ZOOM_LIMIT : zoomRange.min;
        // Replaces any earlier range for the same type and does not call update, so the listener
        // is not told of this change.
        mRegulationTypeValidZoomRangeMap.put(regulationType, new NTZoomRange(floorZoom, ceilingZoom));
    }

    /**
     * このインスタンスに設定された規制種別ごとのズーム許可範囲設定一覧を取得します.
     *
     * @return このインスタンスに設定された規制種別ごとのズーム許可範囲設定一覧
     */
    public Map<RestrictionType, NTZoomRange> getRegulationTypeValidZoomRangeMap() {
        // Returns the live map rather than a copy, so entries added through it skip the clamping.
        return mRegulationTypeValidZoomRangeMap;
    }

    /**
     * 指定した道路種別に対して表示許可するズームレベルを設定します. 範囲は6から24に制限されます.
     *
     * @param roadType 道路種別
     * @param zoomRange 表示許可レベル
     */
    public void setValidZoomLevelWithRoadType(final RoadType roadType, final NTZoomRange zoomRange) {
        // Same clamping as for regulation types; for example, 4 to 20 becomes 6 to 20.
        float ceilingZoom = (zoomRange.max > MAX_ZOOM_LIMIT) ? MAX_ZOOM_LIMIT : zoomRange.max;
        float floorZoom = (zoomRange.min < MIN_ZOOM_LIMIT) ? MIN_ZOOM_LIMIT : zoomRange.min;
        // Stored without notification; a later call for the same road type overwrites it.
        mRoadTypeValidZoomRangeMap.put(roadType, new NTZoomRange(floorZoom, ceilingZoom));
    }

    /**
     * このインスタンスに設定された道路種別ごとのズーム許可範囲設定一覧を取得します.
     *
     * @return このインスタンスに設定された道路種別ごとのズーム許可範囲設定一覧
     */
    public Map<RoadType, NTZoomRange> getRoadTypeValidZoomRangeMap() {
        // Live internal map; entries written through it bypass the 6 to 24 clamp.
        return mRoadTypeValidZoomRangeMap;
    }
}
