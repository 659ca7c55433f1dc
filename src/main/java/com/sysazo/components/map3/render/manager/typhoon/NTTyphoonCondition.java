/*
 * Holds the display settings for typhoon drawing: visibility, forecast period, an icon per typhoon
 * class, the zoom range for the storm-area image, and number and date formats for text. setVisible
 * and setForecastType notify the single registered listener only when the value changes,
 * setZoomRange notifies on every call, setDateFormat passes true, and setNumberFormat never
 * notifies. Changes made before a listener is set are not reported.
 */
package com.sysazo.components.map3.render.manager.typhoon;

import android.content.Context;

import com.sysazo.components.map3.type.NTZoomRange;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import app.traffic.ForecastPeriod;
import app.traffic.TyphoonClass;

/**
 * 台風表示に関わる情報を保持するクラス
 */
public class NTTyphoonCondition {

    /** ZoomRange下限値 */
    private static final float DEFAULT_MIN_ZOOM = 0.0f;
    /** ZoomRange上限値 */
    private static final float DEFAULT_MAX_ZOOM = 10.0f;

    /** Contextクラス */
    private Context mContext;
    /** 台風の表示可否 */
    private boolean mIsVisible;
    /** 台風の移動進路予想期間 */
    private ForecastPeriod mForecastType;
    /** 暴風域アイコン表示 */
    private final Map<TyphoonClass, Integer> mTyphoonClassIconMap = new HashMap<>();
    /** 暴風域画像表示範囲 */
    private NTZoomRange mZoomRange;
    /** 台風データ変更時のコールバック */
    private NTOnTyphoonStatusChangeListener mOnTyphoonStatusChangeListener;
    /** 台風のテキストフォーマット置換時の数値表示形式 */
    private String mNumberFormat;
    /** 台風のテキストフォーマット日付変更時の表示形式 */
    private SimpleDateFormat mDateFormat;

    /** データ変更時のコールバック */
    public interface NTOnTyphoonStatusChangeListener {
        /**
         * isLiveVersion is false for visibility, forecast and zoom changes and true for a new date
         * format.
         */
        void onChangeStatus(boolean isLiveVersion);
    }

    public NTTyphoonCondition(Context context) {
        this(context, null);
    }

    /** 台風情報の設定を行うクラス */
    public NTTyphoonCondition(Context context, Map<TyphoonClass, Integer> iconMap) {
        mContext = context;
        if (iconMap != null) {
            mTyphoonClassIconMap.putAll(iconMap);
        }
        mIsVisible = false;
        mForecastType = ForecastPeriod.THREE_DAYS;
        mZoomRange = new NTZoomRange(DEFAULT_MIN_ZOOM, DEFAULT_MAX_ZOOM);
        mNumberFormat = null;
        mDateFormat = null;
    }

    /** データ変更時のコールバックを設定する */
    public final void setOnTyphoonStatusChangeListener(NTOnTyphoonStatusChangeListener typhoonStatusChangeListener) {
        mOnTyphoonStatusChangeListener = typhoonStatusChangeListener;
    }

    /**
     * 台風のデータ変更を通知する
     */
    private void update(boolean isLiveVersion) {
        if (mOnTyphoonStatusChangeListener != null) {
            mOnTyphoonStatusChangeListener.onChangeStatus(isLiveVersion);
        }
    }

    /**
     * 表示が許可されているかどうかを設定する
     */
    public void setVisible(boolean isVisible) {
        if (mIsVisible == isVisible) {
            return;
        }
        mIsVisible = isVisible;
        update(false);
    }

    /**
     * 表示が許可されているか
     * @return true の場合、表示が許可されている
     */
    public boolean isVisible() {
        return mIsVisible;
    }

    /**
     * 取得する台風情報を指定する
     * @param forecastType 台風暴風域予報タイプ
     */
    public void setForecastType(ForecastPeriod forecastType) {
        if (mForecastType == forecastType) {
            return;
        }
        mForecastType = forecastType;
        update(false);
    }

    /**
     * 取得する台風情報を取得する
     * @return 台風暴風域予報タイプ
     */
    public final ForecastPeriod getForecastType() {
       return mForecastType;
    }

    /**
     * 台風暴風域アイコンリソース設定
     */
    public final Map<TyphoonClass, Integer> getIconMap() {
        // Returns the internal map itself, so callers can change it without any listener being
        // told.
        return mTyphoonClassIconMap;
    }

    /**
     * 台風暴風域画像の表示範囲設定
     */
    public void setZoomRange(NTZoomRange zoomRange) {
        // There is no equality check here, so setting the same range still fires the listener.
        mZoomRange = zoomRange;
        update(false);
    }

    /**
     * 台風暴風域画像の表示範囲を取得
     * @return zoomRange
     */
    public NTZoomRange getZoomRange() {
        return mZoomRange;
    }

    /**
     * 台風暴風域テキストフォーマットの数値表示形式を設定する
     */
    public void setNumberFormat(String numberFormat) {
        mNumberFormat = numberFormat;
    }

    /**
     * 台風暴風域テキストフォーマットの数値表示形式を取得する
     */

    public String getNumberFormat() {
        return mNumberFormat;
    }

    /**
     * 台風暴風域テキストフォーマットの日付フォーマット設定する
     */
    public void setDateFormat(SimpleDateFormat dateFormat) {
        // Null is ignored and keeps the previous format. Otherwise a new SimpleDateFormat is built
        // from the pattern and symbols, so later changes to the caller's object do not reach the
        // stored one.
        if (dateFormat == null) {
            return;
        }
        mDateFormat = new SimpleDateFormat(dateFormat.toPattern(), dateFormat.getDateFormatSymbols());
        update(true);
    }

    /**
     * 台風暴風域テキストフォーマットの日付フォーマットを取得する
     */
    public SimpleDateFormat getDateFormat() {
        if (mDateFormat == null) {
            return null;
        }
        // Hands out a fresh copy on each call, so callers cannot change the stored format; returns
        // null until a format has been set.
        return new SimpleDateFormat(mDateFormat.toPattern(), mDateFormat.getDateFormatSymbols());
    }
}
