/*
 * Holds the initial configuration of a map as a mutable set of values. The constructor gives most
 * settings a default, and the rest keep Java's zero values. Most setters store their argument as
 * given and most getters return the stored value. Only getCenterLocation and getLocationRangeList
 * derive a result: each falls back to a built-in default when nothing was set, and the center
 * fallback depends on the datum held in the shared DatumSettings. Arrays, lists, PointF and other
 * objects are stored and returned by reference, so a caller that mutates them changes these
 * options.
 */
package com.sysazo.components.map3.options;

import android.graphics.PointF;
import android.graphics.Typeface;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;
import com.sysazo.components.map3.options.access.NTMapAccess;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.color.BoundingBox;
import app.color.DatumSettings;

import app.traffic.Anchor;
import app.traffic.DoubleTapCenter;
import app.traffic.LightingMode;
import app.traffic.MapDrawPriority;
import app.traffic.MapPaletteType;
import app.traffic.MapRenderMode;
import app.traffic.MapViewType;
import app.traffic.MultiTouchCenter;
import app.traffic.PaletteRefreshStyle;
import app.traffic.SnowCoverDepth;
import app.traffic.TrackingMode;

import app.gesture.MapTouchInterceptor;

import sky.SkyCondition;

/**
 * 地図の初期設定を管理するクラスです。
 */
public class NTMapOptions {

    /**
     * デフォルトのレンダリングループ秒間最大処理回数.
     */
    public static final int DEFAULT_FRAME_RATE = 60;
    /**
     * 未定義のIDを示します。
     */
    public static final int UNDEFINE_ID = -1;

    /**
     * Default center, held in WGS84 coordinates: getCenterLocation returns this object unchanged
     * for any datum other than TOKYO, and converts it only for TOKYO.
     */
    private static final NTGeoLocation TOKYO_DATUM_WGS84 = new NTGeoLocation(35.681283, 139.766092);
    /**
     * One corner, (20, 122), of the single default box that getLocationRangeList builds when no
     * usable range list is stored; it is paired with MAX_LOCATION_RANGE at (46, 154).
     */
    private static final NTGeoLocation MIN_LOCATION_RANGE = new NTGeoLocation(20d, 122d);
    private static final NTGeoLocation MAX_LOCATION_RANGE = new NTGeoLocation(46d, 154d);

    /**
     * These seed the constructor's direction, tilt, maximum tilt and zoom index; the setters never
     * check tilt against the maximum, so these values are only starting points.
     */
    private static final float DEFAULT_DIRECTION = 0.0f;
    private static final float DEFAULT_TILT = 0.0f;
    private static final float DEFAULT_MAX_TILT = 45.0f;
    private static final float DEFAULT_ZOOM_INDEX = 15.0f;

    /**
     * NTMapOptionsを生成します。
     */
    public NTMapOptions(NTMapAccess access) {
        // The access object is used just below to get the default datum, so it must be non-null or
        // the constructor throws NullPointerException.
        mAccess = access;
        mFrameRate = DEFAULT_FRAME_RATE;
        mMapViewType = MapViewType.SURFACE;
        // Builds fresh DatumSettings from the access default; getCenterLocation and getBaseDatum
        // read its datum field, so mDatumSettings must stay non-null for them.
        mDatumSettings = new DatumSettings(mAccess.getDefaultDatum());
        // UNDEFINE_ID (-1) stands for no layout here and for no blank tile resource below, until
        // setMapLayoutId or setBlankTileResId supplies a real id.
        mMapLayoutId = UNDEFINE_ID;
        // Starts as an empty list rather than null so setLocationRange can clear and add at once;
        // while it stays empty, getLocationRangeList returns the default box.
        mLocationRangeList = new ArrayList<>();
        mIsMediaOverlay = false;
        mBlankTileResId = UNDEFINE_ID;
        mMapRenderMode = MapRenderMode.RASTER;
        mMapDrawPriority = MapDrawPriority.DEFAULT;
        mIsMapLocalMode = false;
        mIsAnnotationLocalMode = false;
        mTrackingMode = TrackingMode.NONE;
        mPaletteResolutionScale = 1.0f;
        mPaletteType = MapPaletteType.NORMAL;
        mDayNightMode = LightingMode.DAY;
        mPaletteRefreshStyle = PaletteRefreshStyle.ALL_CLEAR;
        mEnableWorldwideMap = false;
        mIsClearScrollOffset = false;
        mIsBackGroundDraw = false;
        mIsClearCache = false;
        // Both offset ratios start at zero; setCenterOffsetRatio always writes X and Y together.
        mCenterOffsetRatioX = 0;
        mCenterOffsetRatioY = 0;
        mIsScaleVisible = true;
        mScaleGravity = Anchor.BOTTOM_RIGHT;
        // The scale offset starts as a new PointF at (0, 0), measured from the BOTTOM_RIGHT anchor
        // set above; getScaleOffset hands out this same object.
        mScaleOffset = new PointF();
        mZoomIndex = DEFAULT_ZOOM_INDEX;
        mDirection = DEFAULT_DIRECTION;
        mTilt = DEFAULT_TILT;
        mMaxTilt = DEFAULT_MAX_TILT;
        // No interceptor by default, so getMapTouchInterceptor returns null until one is set and
        // callers must handle null.
        mMapTouchInterceptor = null;
        mTouchEnable = true;
        mTouchDirectionEnabled = true;
        mTouchTiltEnable = true;
        mMultiTouchScrollEnabled = true;
        mMultiTouchFlingEnabled = true;
        // Every touch gesture flag here starts enabled except long-press scrolling, which starts
        // disabled.
        mLongPressScrollEnabled = false;
        mDoubleTaCenterPoint = DoubleTapCenter.TOUCH_FOCUS;
        mMultiTouchCenterPoint = MultiTouchCenter.TOUCH_FOCUS;
        // Fields not assigned in this body keep Java defaults: center location, palette name, zoom
        // table, typeface and snow-cover map are null, and the building, indoor, road,
        // rainfall-detail and zero-width-line flags are false. The dash intervals get {1.0f} from
        // their field initializer, which runs before this body.
        mSkyCondition = new SkyCondition();
        mIsAnnotationAlongLinePrioritize = false;
    }

    /**
     * このクラスが持つ設定情報や提供情報などのインスタンスを返します。
     *
     * @return NTMapAccess
     */
    public NTMapAccess getAccess() {
        // Returns the instance passed to the constructor; nothing else in this class reassigns the
        // field.
        return mAccess;
    }

    /**
     * 破線設定用の長さリストを取得します。
     */
    public float[] getAdjustableDashIntervals() {
        // Never null: the field starts as the one-element array {1.0f} and the setter skips null.
        // Callers therefore get that default or the last array set, by reference.
        return mAdjustableDashIntervals;
    }

    public boolean getAnnotationLocalMode() {
        return mIsAnnotationLocalMode;
    }

    /**
     * 現在のマップで使用する基準の測地系を取得します。
     */
    @Deprecated
    public NTDatum getBaseDatum() {
        // Reads the datum from the current DatumSettings, so it reflects both setBaseDatum and
        // setDatumSettings; it throws NullPointerException if setDatumSettings was given null.
        return mDatumSettings.datum;
    }

    public int getBlankTileResId() {
        return mBlankTileResId;
    }

    /**
     * 地図マップの中心座標
     * 未設定の場合は既定の位置を測地系に合わせて返します。
     */
    public NTGeoLocation getCenterLocation() {
        // An explicitly set center always wins, whatever the datum.
        if (mCenterLocation != null) {
            return mCenterLocation;
        }
        // With no center set, the datum chooses the form of the default, compared by reference
        // with ==. A TOKYO datum yields NTLocationUtil.changedLocationTokyo applied to the
        // default, a new result for each call. Any other datum yields the shared default constant
        // itself.
        if (mDatumSettings.datum == NTDatum.TOKYO) {
            return NTLocationUtil.changedLocationTokyo(TOKYO_DATUM_WGS84);
        }
        return TOKYO_DATUM_WGS84;
    }

    /**
     * 現在のカスタムパレット名を取得します。
     */
    public String getCustomPaletteName() {
        return mPaletteName;
    }

    /**
     * マップで使用する測地系を取得します。
     *
     * @return DatumSettings
     */
    public DatumSettings getDatumSettings() {
        return mDatumSettings;
    }

    /**
     * 昼夜モードを返します。
     */
    public LightingMode getDayNightMode() {
        return mDayNightMode;
    }

    /**
     * マップの向きを取得します。
     */
    public float getDirection() {
        return mDirection;
    }

    public DoubleTapCenter getDoubleTapCenterPoint() {
        return mDoubleTaCenterPoint;
    }

    /**
     * 外部文字でのテキスト描画用Typefaceを取得します。
     */
    public Typeface getExternalCharTypeface() {
        return mExternalCharTypeface;
    }

    public int getFrameRate() {
        return mFrameRate;
    }

    /**
     * 位置の制限範囲リストを取得します。
     *
     * @return リスト
     */
    public List<BoundingBox> getLocationRangeList() {
        // A non-null, non-empty stored list is returned by reference, so adding to or removing
        // from it changes these options directly.
        if (mLocationRangeList != null && mLocationRangeList.size() != 0) {
            return mLocationRangeList;
        } else {
            // 値が存在しない場合はデフォルトの矩形を返す。
            List<BoundingBox> rectList = new ArrayList<>();
            // The fallback is built anew on every call, so callers may change it without affecting
            // these options. For example, after setLocationRangeList(null) or with an empty list,
            // the result is one box from (20, 122) to (46, 154).
            BoundingBox rect = new BoundingBox(MIN_LOCATION_RANGE, MAX_LOCATION_RANGE);
            rectList.add(rect);
            return rectList;
        }
    }

    public MapDrawPriority getMapDrawPriority() {
        return mMapDrawPriority;
    }

    public int getMapLayoutId() {
        return mMapLayoutId;
    }

    /**
     * マップのローカルモードを取得します。<br>
     *
     * @return マップのローカルモードのOn/Offを返します
     */
    public boolean getMapLocalMode() {
        return mIsMapLocalMode;
    }

    public MapRenderMode getMapRenderMode() {
        return mMapRenderMode;
    }

    public MapTouchInterceptor getMapTouchInterceptor() {
        return mMapTouchInterceptor;
    }

    public MapViewType getMapViewType() {
        return mMapViewType;
    }

    /**
     * チルト角の最大値を取得します。
     *
     * @return チルト角の最大値
     */
    public float getMaxTilt() {
        return mMaxTilt;
    }

    public MultiTouchCenter getMultiTouchCenterPoint() {
        return mMultiTouchCenterPoint;
    }

    /**
     * マップ側のセンタリング位置の横方向のオフセット率を取得します。
     */
    public int getOffsetRatioX() {
        // Offset ratios are plain ints; neither getter nor setter checks their range.
        return mCenterOffsetRatioX;
    }

    /**
     * マップ側のセンタリング位置の縦方向のオフセット率を取得します。
     */
    public int getOffsetRatioY() {
        return mCenterOffsetRatioY;
    }

    public PaletteRefreshStyle getPaletteRefreshStyle() {
        return mPaletteRefreshStyle;
    }

    /**
     * パレットの品質を取得します。
     */
    public float getPaletteResolutionScale() {
        return mPaletteResolutionScale;
    }

    /**
     * パレットのマップモード（色種類）を取得します。
     */
    public MapPaletteType getPaletteType() {
        return mPaletteType;
    }

    public Anchor getScaleGravity() {
        return mScaleGravity;
    }

    public PointF getScaleOffset() {
        // Returns the stored PointF itself; changing its x or y changes the offset these options
        // report.
        return mScaleOffset;
    }

    /**
     * 上空から見るときの空や雲などの描画レイヤーを表す天気設定
     */
    public SkyCondition getSkyCondition() {
        return mSkyCondition;
    }

    /**
     * 積雪の深さごとのリソースIDを取得します。
     */
    public Map<SnowCoverDepth, Integer> getSnowCoverResources() {
        // Null until setSnowCoverResources is called, since the constructor leaves this map unset.
        return mSnowCoverResources;
    }

    /**
     * チルト角を取得します。最大値は {@link #getMaxTilt()} にて取得可能です。
     *
     * @return チルト角
     */
    public float getTilt() {
        // No clamping against getMaxTilt is done here or in setTilt; the value comes back exactly
        // as stored.
        return mTilt;
    }

    /**
     * マップのトラッキング状態を取得します。
     *
     * @return TrackingMode
     */
    public TrackingMode getTrackingMode() {
        return mTrackingMode;
    }

    /**
     * 地図に設定されているズームインデックスを取得します
     */
    public float getZoomIndex() {
        return mZoomIndex;
    }

    /**
     * 変更可能なズーム数の一覧を取得します。
     */
    public float[] getZoomTable() {
        // Null until setZoomTable is called, since the constructor never assigns a table.
        return mZoomTable;
    }

    /**
     * ラベルを線に沿った配置で優先するかを返します。
     */
    public boolean isAnnotationAlongLinePrioritize() {
        return mIsAnnotationAlongLinePrioritize;
    }

    /**
     * 裏描画を行うかを返します。<br>
     *
     * @return 裏描画のOn/Off
     */
    public boolean isBackGroundDraw() {
        return mIsBackGroundDraw;
    }

    /**
     * 建物3Dの表示設定を取得します。
     *
     * @return true:表示, false:非表示
     */
    public boolean isBuildingVisible() {
        // False until setBuildingVisible(true) is called, because the constructor leaves this flag
        // at Java's default; indoor and road visibility start false the same way.
        return mIsBuildingVisible;
    }

    /**
     * キャッシュを削除するかを取得します
     *
     * @return キャッシュを削除するかどうか
     */
    public boolean isClearCache() {
        return mIsClearCache;
    }

    public boolean isClearScrollOffset() {
        return mIsClearScrollOffset;
    }

    /**
     * 幅0の線を描画するかを返します。
     */
    public boolean isDrawZeroWidthLine() {
        return mIsDrawZeroWidthLine;
    }

    /**
     * 世界地図描画を行うかを返します。
     */
    public boolean isEnableWorldwideMap() {
        return mEnableWorldwideMap;
    }

    /**
     * 屋内地図の表示設定を取得します。
     *
     * @return true:表示, false:非表示
     */
    public boolean isIndoorVisible() {
        return mIsIndoorVisible;
    }

    public boolean isLongPressScrollEnabled() {
        return mLongPressScrollEnabled;
    }

    public boolean isMediaOverlay() {
        return mIsMediaOverlay;
    }

    public boolean isMultiTouchFlingEnabled() {
        return mMultiTouchFlingEnabled;
    }

    public boolean isMultiTouchScrollEnabled() {
        return mMultiTouchScrollEnabled;
    }

    /**
     * 道路の表示設定を取得します
     *
     * @return true:表示, false:非表示
     */
    public boolean isRoadVisible() {
        return mIsRoadVisible;
    }

    public boolean isScaleVisible() {
        return mIsScaleVisible;
    }

    public boolean isTouchDirectionEnabled() {
        return mTouchDirectionEnabled;
    }

    public boolean isTouchEnabled() {
        return mTouchEnable;
    }

    public boolean isTouchTiltEnabled() {
        return mTouchTiltEnable;
    }

    /**
     * 雨量情報を詳細表示するかを返します。
     */
    public boolean rainfallIsDetail() {
        return mRainfallIsDetail;
    }

    /**
     * 破線設定用の長さリストを設定します。nullの場合は無視されます。
     */
    public void setAdjustableDashIntervals(float[] adjustableDashIntervals) {
        // Ignoring null keeps getAdjustableDashIntervals from ever returning null; a non-null
        // array is kept by reference, so later edits by the caller show through.
        if (adjustableDashIntervals == null) return;
        mAdjustableDashIntervals = adjustableDashIntervals;
    }

    /**
     * ラベルを線に沿った配置で優先するかを設定します。
     */
    public void setAnnotationAlongLinePrioritize(boolean isAnnotationAlongLinePrioritize) {
        mIsAnnotationAlongLinePrioritize = isAnnotationAlongLinePrioritize;
    }

    public void setAnnotationLocalMode(boolean isAnnotationLocalMode) {
        mIsAnnotationLocalMode = isAnnotationLocalMode;
    }

    /**
     * 地図の緯度経度の基準となる測地系を設定します。
     */
    @Deprecated
    public void setBaseDatum(NTDatum datum) {
        // Replaces the whole DatumSettings object with a new one built from this datum alone, in
        // the same field that setDatumSettings writes; the previous object is dropped.
        mDatumSettings = new DatumSettings(datum);
    }

    public void setBlankTileResId(int resId) {
        mBlankTileResId = resId;
    }

    /**
     * 建物3Dの表示/非表示を設定します。
     *
     * @param enable true:表示, false:非表示
     */
    public void setBuildingVisible(boolean enable) {
        mIsBuildingVisible = enable;
    }

    /**
     * マップの中心に表示する位置を設定します。
     */
    public void setCenterLocation(NTGeoLocation location) {
        // Passing null clears an earlier center and makes getCenterLocation fall back to the
        // datum-dependent default.
        mCenterLocation = location;
    }

    /**
     * マップ側のセンタリング位置のオフセット率を指定します。
     */
    public void setCenterOffsetRatio(int offsetRatioX, int offsetRatioY) {
        mCenterOffsetRatioX = offsetRatioX;
        mCenterOffsetRatioY = offsetRatioY;
    }

    /**
     * カスタムパレットを設定します。
     */
    public void setCustomPalette(String paletteName) {
        mPaletteName = paletteName;
    }

    public void setDatumSettings(DatumSettings datumSettings) {
        // The given object is shared, not copied. With null, getBaseDatum throws, and so does
        // getCenterLocation when no center is set.
        mDatumSettings = datumSettings;
    }

    /**
     * マップの向きを設定します。
     */
    public void setDirection(float direction) {
        // Stored as given; no wrapping into a range of angles happens here.
        mDirection = direction;
    }

    public void setDoubleTapCenterPoint(DoubleTapCenter point) {
        mDoubleTaCenterPoint = point;
    }

    public void setDrawZeroWidthLine(boolean enable) {
        mIsDrawZeroWidthLine = enable;
    }

    /**
     * 世界地図の表示を設定します。
     * @param enable true:世界地図を表示する。
     */
    public void setEnableWorldwideMap(boolean enable) {
        mEnableWorldwideMap = enable;
    }

    /**
     * 外部文字でのテキスト描画用Typefaceを設定します。
     */
    public void setExternalCharTypeface(Typeface typeface) {
        mExternalCharTypeface = typeface;
    }

    public void setFrameRate(int frameRate) {
        // Stored as given, with no check for zero or negative values; DEFAULT_FRAME_RATE (60)
        // applies only until this is called.
        mFrameRate = frameRate;
    }

    /**
     * 屋内地図の表示/非表示を設定します。
     *
     * @param enable true:表示, false:非表示
     */
    public void setIndoorVisible(boolean enable) {
        mIsIndoorVisible = enable;
    }

    /**
     * 裏描画を行うかを設定します。<br>
     *
     * @param enable 裏描画のOn/Off
     */
    public void setIsBackGroundDraw(boolean enable) {
        mIsBackGroundDraw = enable;
    }

    /**
     * キャッシュを削除するかを設定します
     *
     * @param isClear キャッシュを削除するかどうか
     */
    public void setIsClearCache(boolean isClear) {
        mIsClearCache = isClear;
    }

    /**
     * スクロールオフセットをクリアするかを設定します。
     *
     * @param enable オフセット値を破棄する場合はtrue
     */
    public void setIsClearScrollOffset(boolean enable) {
        mIsClearScrollOffset = enable;
    }

    /**
     * 地図の表示範囲を設定します。<br>
     * 既に設定されている範囲は破棄されます。
     *
     * @param locationRange 地図の表示範囲
     */
    public void setLocationRange(BoundingBox locationRange) {
        // Clears the current list in place. Because setLocationRangeList keeps the caller's list
        // by reference, this also empties that caller's list, and it needs the stored list to be
        // non-null and modifiable.
        mLocationRangeList.clear();
        // After this add, the list has exactly one element, so getLocationRangeList returns it
        // instead of the default box.
        mLocationRangeList.add(locationRange);
    }

    /**
     * 表示範囲限定マップにする為に、範囲をリストで指定します。<br/>
     * nullまたは空の場合はデフォルトの範囲が使われます。
     *
     * @param locationRectList 位置情報の存在可能な範囲
     */
    public void setLocationRangeList(List<BoundingBox> locationRectList) {
        // Stored by reference. Null or an empty list makes getLocationRangeList fall back to the
        // default box, but a null list must be replaced before setLocationRange is used.
        mLocationRangeList = locationRectList;
    }

    public void setLongPressScrollEnabled(boolean enable) {
        mLongPressScrollEnabled = enable;
    }

    public void setMapLayoutId(int layoutId) {
        mMapLayoutId = layoutId;
    }

    public void setMapLocalMode(boolean enable) {
        mIsMapLocalMode = enable;
    }

    /**
     * マップのレンダリングモードを設定します。
     *
     * @param mode マップのレンダリングモード
     */
    public void setMapRenderMode(MapRenderMode mode) {
        mMapRenderMode = mode;
    }

    public void setMapTouchInterceptor(MapTouchInterceptor touchInterceptor) {
        mMapTouchInterceptor = touchInterceptor;
    }

    public void setMapViewType(MapViewType mapViewType) {
        mMapViewType = mapViewType;
    }

    /**
     * チルト角の最大値を設定します。
     *
     * @param maxTilt チルト角の最大値
     */
    public void setMaxTilt(float maxTilt) {
        // Not compared with the current tilt, so lowering the maximum leaves a larger stored tilt
        // unchanged.
        mMaxTilt = maxTilt;
    }

    public void setMediaOverlay(boolean isOverlay) {
        mIsMediaOverlay = isOverlay;
    }

    public void setMultiTouchCenterPoint(MultiTouchCenter point) {
        mMultiTouchCenterPoint = point;
    }

    public void setMultiTouchFlingEnabled(boolean enable) {
        mMultiTouchFlingEnabled = enable;
    }

    public void setMultiTouchScrollEnabled(boolean enable) {
        mMultiTouchScrollEnabled = enable;
    }

    public void setPaletteRefreshStyle(PaletteRefreshStyle paletteRefreshStyle) {
        mPaletteRefreshStyle = paletteRefreshStyle;
    }

    /**
     * パレットの品質を設定します。
     */
    public void setPaletteResolutionScale(float scale) {
        mPaletteResolutionScale = scale;
    }

    /**
     * パレットのマップモード（色種類）を設定します。
     */
    public void setPaletteTypeMode(MapPaletteType paletteType, LightingMode dayNightMode) {
        // Palette type and lighting mode are always written together. To change only one, pass the
        // current value of the other, for example from getDayNightMode or getPaletteType.
        mPaletteType = paletteType;
        mDayNightMode = dayNightMode;
    }

    /**
     * 雨量情報を詳細表示するかを設定します。
     */
    public void setRainfallIsDetail(boolean rainfallIsDetail) {
        mRainfallIsDetail = rainfallIsDetail;
    }

    /**
     * 道路の表示/非表示を設定します。
     *
     * @param enable true:表示, false:非表示
     */
    public void setRoadVisible(boolean enable) {
        mIsRoadVisible = enable;
    }

    public void setScaleGravity(Anchor scaleGravity) {
        mScaleGravity = scaleGravity;
    }

    public void setScaleOffset(PointF scaleOffset) {
        // Kept by reference rather than copied, so the caller's PointF and these options share
        // later changes.
        mScaleOffset = scaleOffset;
    }

    public void setScaleVisible(boolean enable) {
        mIsScaleVisible = enable;
    }

    /**
     * 上空から見るときの空や雲などの描画レイヤーを表す天気設定
     */
    public void setSkyCondition(SkyCondition skyCondition) {
        mSkyCondition = skyCondition;
    }

    public void setSnowCoverResources(Map<SnowCoverDepth, Integer> resourceIds) {
        mSnowCoverResources = resourceIds;
    }

    /**
     * チルト角を設定します。
     *
     * @param tilt チルト角
     */
    public void setTilt(float tilt) {
        mTilt = tilt;
    }

    /**
     * タッチによる回転操作の可否を設定します。
     *
     * @param enable true の場合タッチによる回転操作の可能
     */
    public void setTouchDirectionEnabled(boolean enable) {
        mTouchDirectionEnabled = enable;
    }

    /**
     * マップへのタッチイベントでの操作を有効にするかを設定します。
     */
    public void setTouchEnabled(boolean enable) {
        mTouchEnable = enable;
    }

    /**
     * タッチによる俯瞰操作の可否を設定します。
     *
     * @param enable true の場合タッチによる俯瞰操作の可能
     */
    public void setTouchTiltEnabled(boolean enable) {
        mTouchTiltEnable = enable;
    }

    /**
     * マップのトラッキング状態を設定します。 (測位モード)
     *
     * @param mode TrackingMode
     */
    public void setTrackingMode(TrackingMode mode) {
        mTrackingMode = mode;
    }

    /**
     * ズームインデックスを設定します。
     */
    public void setZoomIndex(float zoomIndex) {
        // Sets only the index; it is not checked against the zoom table, which may still be null.
        mZoomIndex = zoomIndex;
    }

    /**
     * 変更可能なズーム数の一覧と初期ズームインデックスを設定します。
     */
    public void setZoomTable(float[] table, float initZoomIndex) {
        // Replaces the table and the initial index in one call. A null table is stored as given,
        // and the index is not checked against the table's values.
        mZoomTable = table;
        mZoomIndex = initZoomIndex;
    }

    /**
     * このクラスが持つ設定情報や提供情報などのインスタンスです。
     */
    private NTMapAccess mAccess;
    /**
     * マップの中心で表示するポイント
     */
    private NTGeoLocation mCenterLocation;
    /**
     * プログラム側でのレンダリングループ秒間最大処理回数
     */
    private int mFrameRate;
    /**
     * マップの種類
     */
    private MapViewType mMapViewType;
    /**
     * マップで使用する測地系
     */
    private DatumSettings mDatumSettings;
    /**
     * マップのレイアウト定義ファイルID
     */
    private int mMapLayoutId;
    /**
     * 位置の制限範囲リスト
     */
    private List<BoundingBox> mLocationRangeList;
    /**
     * メディアオーバーレイとして表示するか
     */
    private boolean mIsMediaOverlay;
    /**
     * 空タイル表示用のリソースID
     */
    private int mBlankTileResId;
    /**
     * マップのレンダリングモードです。
     */
    private MapRenderMode mMapRenderMode;
    /**
     * マップの描画優先度
     */
    private MapDrawPriority mMapDrawPriority;
    /**
     * ローカルフォルダからのキャッシュの使用の有効化
     */
    private boolean mIsMapLocalMode;
    /**
     * アノテーションのローカル処理の有効化
     */
    private boolean mIsAnnotationLocalMode;
    /**
     * トラッキングモード
     */
    private TrackingMode mTrackingMode;
    /**
     * パレットの品質のスケール値
     */
    private float mPaletteResolutionScale;
    /**
     * パレットのマップモード（色種類）
     */
    private MapPaletteType mPaletteType;
    /**
     * 昼夜モード
     */
    private LightingMode mDayNightMode;
    /**
     * カスタムパレットの名前
     */
    private String mPaletteName;
    /**
     * パレットの更新方式
     */
    private PaletteRefreshStyle mPaletteRefreshStyle;
    /**
     * 世界地図描画を行うかのフラグ
     */
    private boolean mEnableWorldwideMap;
    /**
     * スクロールオフセット値クリアのフラグ
     */
    private boolean mIsClearScrollOffset;
    /**
     * 裏描画を行うかのフラグ
     */
    private boolean mIsBackGroundDraw;
    /**
     * キャッシュを削除する場合は値はtrueとなります。
     */
    private boolean mIsClearCache;
    /**
     * マップ側のセンタリング位置のオフセット率(横)
     */
    private int mCenterOffsetRatioX;
    /**
     * マップ側のセンタリング位置のオフセット率(縦)
     */
    private int mCenterOffsetRatioY;
    /**
     * マップ上のスケールを描画するフラグ
     */
    private boolean mIsScaleVisible;
    /**
     * マップ上のスケールを配置する場所を指定します。
     */
    private Anchor mScaleGravity;
    /**
     * マップ上のスケールを配置する場所からのオフセットを指定します。
     */
    private PointF mScaleOffset;
    /**
     * 地図に設定されているズームインデックス
     */
    private float mZoomIndex;
    /**
     * 地図の向き
     */
    private float mDirection;
    /**
     * 地図のチルト角
     */
    private float mTilt;
    /**
     * チルト角の最大値
     */
    private float mMaxTilt;
    /**
     * タッチの挙動に関するインターセプター
     */
    private MapTouchInterceptor mMapTouchInterceptor;
    /**
     * マップへのタッチイベントでの操作を有効にするかを保持します。
     */
    private boolean mTouchEnable;
    /**
     * タッチによる回転操作の可否を保持します。
     */
    private boolean mTouchDirectionEnabled;
    /**
     * タッチによる俯瞰操作の可否を保持します。
     */
    private boolean mTouchTiltEnable;
    /**
     * ダブルタップの基準の中心点
     */
    private DoubleTapCenter mDoubleTaCenterPoint;
    /**
     * マルチタッチの基準の中心点
     */
    private MultiTouchCenter mMultiTouchCenterPoint;
    /**
     * マルチタッチスクロールの可否
     */
    private boolean mMultiTouchScrollEnabled;
    /**
     * マルチタッチのフリング操作の可否
     */
    private boolean mMultiTouchFlingEnabled;
    /**
     * ロングプレススクロール操作の可否
     */
    private boolean mLongPressScrollEnabled;
    /**
     * ラベルを線に沿った配置で優先するかのフラグ
     */
    private boolean mIsAnnotationAlongLinePrioritize;
    /**
     * 上空から見る場合の天気設定
     */
    private SkyCondition mSkyCondition;
    /**
     * 破線設定用の長さリスト
     */
    private float[] mAdjustableDashIntervals = {1.0f};
    /**
     * 雨量情報の詳細表示フラグ
     */
    private boolean mRainfallIsDetail;
    /**
     * 外部文字でのテキスト描画用Typefaceです。
     */
    private Typeface mExternalCharTypeface;
    /**
     * 変更可能なズーム数一覧
     */
    private float[] mZoomTable;
    /**
     * 建物3Dの表示フラグ
     */
    private boolean mIsBuildingVisible;
    /**
     * 屋内地図の表示フラグ
     */
    private boolean mIsIndoorVisible;
    /**
     * 道路の表示フラグ
     */
    private boolean mIsRoadVisible;
    /**
     * 積雪の深さごとのリソースID
     */
    private Map<SnowCoverDepth, Integer> mSnowCoverResources;
    /**
     * 幅0の線を描画するかの設定値
     */
    private boolean mIsDrawZeroWidthLine;

}
