/*
 * Holds the display conditions for defined traffic regulations: an icon map, a request date, a
 * category set, a bike filter, a visibility flag and a zoom range. The date and category setters
 * notify the registered listener with isUpdateLive true, and the visibility and zoom setters
 * notify it with false. The nested null variant reports itself as invalid, invisible, outside
 * every zoom and empty, and it ignores listeners.
 */
package com.sysazo.components.map3.render.manager.definedregulation;

import android.content.Context;

import com.sysazo.components.map3.type.NTZoomRange;

import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import app.traffic.RegulationType;
import app.traffic.SeasonalClosure;

/**
 * 定義済み規制の表示条件
 */
public class NTDefinedRegulationCondition {

    /**
     * Default zoom bounds applied by init, so every instance starts with the range 8 to 24.
     */
    private static final long DEFAULT_CONGESTION_MIN_ZOOM = 8;
    private static final long DEFAULT_CONGESTION_MAX_ZOOM = 24;

    /**
     * 定義済み規制の設定変化を検知するリスナ
     */
    public interface NTOnDefinedRegulationStatusChangeListener {
        void onChangeStatus(boolean isUpdateLive);
    }

    private Context mContext;

    /**
     * 交通規制のアイコンリソースID
     */
    private final Map<RegulationType, Integer> mDefinedRegulationIconMap = new HashMap<>();

    /**
     * 有効な日付
     */
    private Date mRequestDate;

    /**
     * 取得する規制種別
     */
    private Set<SeasonalClosure> mRequestCategoryList = new HashSet<>();

    /**
     * バイク規制情報フィルタ.
     */
    private NTDefinedRegulationBikeSetting mBikeSetting;

    /**
     * 表示可能なズーム範囲
     */
    private NTZoomRange mZoomRange;

    /**
     * 交通規制の表示状態
     */
    private boolean mIsVisible;

    /**
     * Holds a single listener. Setting a new one replaces the old one, and null stops
     * notifications because update checks for it.
     */
    private NTOnDefinedRegulationStatusChangeListener mStatusChangeListener;


    public NTDefinedRegulationCondition(Context context) {
        this(context, null);
    }

    /**
     * Copies the given icon map entries into the internal map, and null leaves it empty. init runs
     * last, before any listener can be registered, so its setter calls notify no one.
     */
    public NTDefinedRegulationCondition(
            Context context, Map<RegulationType, Integer> definedRegulationIconMap) {
        mContext = context;
        if (definedRegulationIconMap != null) {
            mDefinedRegulationIconMap.putAll(definedRegulationIconMap);
        }
        init();
    }

    private void init() {
        // mIsVisible starts false, so this call passes the equality check and sets it to true.
        setVisible(true);
        setZoomRange(new NTZoomRange(DEFAULT_CONGESTION_MIN_ZOOM, DEFAULT_CONGESTION_MAX_ZOOM));
    }

    /**
     * Returns the internal map itself, so changes made by callers affect this condition.
     */
    public Map<RegulationType, Integer> getDefinedRegulationIconMap() {
        return mDefinedRegulationIconMap;
    }

    public Date getRequestDate() {
        return mRequestDate;
    }

    public void setRequestDate(Date date) {
        // Compares by reference, so a different Date object with the same time still counts as a
        // change and notifies. Passing the current object, or null when the date is already null,
        // does nothing.
        if (mRequestDate == date) {
            return;
        }
        mRequestDate = date;
        update(true);
    }

    public void clearRequestDate() {
        setRequestDate(null);
    }

    public Set<SeasonalClosure> getRequestRegulationCategoryList() {
        return mRequestCategoryList;
    }

    public void setRequestRegulationCategoryList(List<SeasonalClosure> requestCategoryList) {
        // The set is rebuilt in place. Duplicates in the list collapse, and null or empty input
        // leaves the set empty. Every call notifies with true, even when the contents did not
        // change.
        mRequestCategoryList.clear();
        if (requestCategoryList != null && !requestCategoryList.isEmpty()) {
            mRequestCategoryList.addAll(requestCategoryList);
            update(true);
        } else {
            update(true);
        }
    }

    /**
     * バイク規制情報フィルタを取得します.
     *
     * @return バイク規制情報フィルタ
     */
    public NTDefinedRegulationBikeSetting getBikeSetting() {
        return mBikeSetting;
    }

    /**
     * バイク規制情報フィルタを設定します.
     *
     * @param bikeSetting バイク規制情報フィルタ
     */
    public void setBikeSetting(NTDefinedRegulationBikeSetting bikeSetting) {
        // There is no update call here, so the listener is not told about bike filter changes.
        mBikeSetting = bikeSetting;
    }

    /**
     * 交通規制の表示状態を取得します.
     *
     * @return 交通規制の表示状態
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 交通規制の表示状態を設定します.
     *
     * @param visible 交通規制の表示状態
     */
    public void setVisible(boolean visible) {
        if (mIsVisible == visible) {
            return;
        }
        mIsVisible = visible;
        update(false);
    }

    public boolean isValid() {
        return true;
    }

    /**
     * ズームレベルが有効な範囲内かチェックします。
     *
     * @param magnification ズームレベル
     * @return 有効な範囲内の場合はtrue 範囲外の場合はfalse
     */
    public boolean isValidZoom(float magnification) {
        // A null range allows every zoom. Construction always sets a range, so in practice the
        // range decides.
        return mZoomRange == null || mZoomRange.contains(magnification);
    }

    /**
     * 規制を描画するズームレベルの範囲を設定します。
     *
     * @param range 規制表示範囲
     */
    public void setZoomRange(NTZoomRange range) {
        // Stores a new NTZoomRange built from the argument rather than the argument itself, and
        // notifies on every call even when the bounds are unchanged.
        mZoomRange = new NTZoomRange(range);
        update(false);
    }

    /**
     * 定義済み規制の設定変化を検知するリスナをセットします。
     *
     * @param listener リスナ
     */
    public void setOnStatusChangeListener(NTOnDefinedRegulationStatusChangeListener listener) {
        mStatusChangeListener = listener;
    }

    /**
     * Forwards the flag as given: true from date and category changes, false from visibility and
     * zoom changes.
     */
    private void update(boolean isUpdateLive) {
        if (mStatusChangeListener != null) {
            mStatusChangeListener.onChangeStatus(isUpdateLive);
        }
    }

    /**
     * 既定の条件クラスを生成します。
     *
     * @return 条件クラス
     */
    public static NTDefinedRegulationCondition createNullCondition(Context context) {
        // Builds the null subclass, which is always invalid and never visible.
        return new NTDefinedRegulationNullCondition(context);
    }

    /**
     * NULL条件クラスです。
     * NULL時は常にinvalidの状態になります。
     */
    public static class NTDefinedRegulationNullCondition extends NTDefinedRegulationCondition {

        public NTDefinedRegulationNullCondition(Context context) {
            // super runs init, whose setVisible(true) sets the inherited flag, but isVisible is
            // overridden to return false regardless.
            super(context);
        }

        @Override
        public Map<RegulationType, Integer> getDefinedRegulationIconMap() {
            // Returns a fresh empty map on each call, so entries added by callers are not kept.
            return new HashMap<>();
        }

        /**
         * Because the listener is ignored, update never fires for this variant.
         */
        @Override
        public void setOnStatusChangeListener(NTOnDefinedRegulationStatusChangeListener listener) {
            // do nothing.
        }

        @Override
        public boolean isVisible() {
            return false;
        }

        @Override
        public Date getRequestDate() {
            return null;
        }

        @Override
        public Set<SeasonalClosure> getRequestRegulationCategoryList() {
            return new HashSet<>();
        }

        @Override
        public boolean isValid() {
            return false;
        }

        /**
         * Declared final so that further subclasses cannot make a null condition accept any zoom.
         */
        @Override
        public final boolean isValidZoom(float magnification) {
            return false;
        }
    }

}
