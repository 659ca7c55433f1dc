/*
 * Holds one text-to-speech phrase with an optional location and playback attributes. Construction
 * stores the phrase and passes the coordinates through setLocation, which treats (0, 0) as no
 * location and converts Tokyo-datum coordinates to WGS before storing them; getLocation later
 * rebuilds a location from those stored values. The numeric playback fields use Integer.MIN_VALUE
 * for unset, and equals, hashCode and toString cover every field.
 */
package com.sysazo.components.routesearch.guidance;

import android.text.TextUtils;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.common.location.NTLocationUtil;

/**
 * TTSで出力する音声の情報を保有するクラス。<br>
 */
public class NTTtsPhraseData {

    private String mPhrase;
    /**
     * Latitude and longitude are stored in milliseconds, already in WGS after setLocation; both
     * being 0 means no location.
     */
    private int mLatitude;
    private int mLongitude;

    // 未指定は Integer.MIN_VALUE
    private int mType = Integer.MIN_VALUE;
    private int mVolume = Integer.MIN_VALUE;
    private int mSpeed = Integer.MIN_VALUE;
    private int mPitch = Integer.MIN_VALUE;
    private int mDepth = Integer.MIN_VALUE;

    /**
     * Defaults to false; equals compares it and hashCode adds it as 1 or 0.
     */
    private boolean mIsCacheInvalidation;

    /**
     * The three string fields start as empty strings rather than null because hashCode calls
     * hashCode on them directly.
     */
    private String mAdvertiser = "";
    private boolean mIsSpotDescriptionTiming;
    private String mNaturalGuideText = "";
    private String mNotificationGuideText = "";

    /**
     * コンストラクタ。
     *
     * @param phrase フレーズ.
     */
    public NTTtsPhraseData(String phrase) {
        // Coordinates 0, 0 make setLocation return at once, so the Tokyo datum here is never used
        // for a conversion.
        this(phrase, 0, 0, NTDatum.TOKYO);
    }

    /**
     * コンストラクタ。<br>
     *
     * @param phrase 再生するテキスト.
     * @param latitude 緯度（ミリ秒）.
     * @param longitude 経度（ミリ秒）.
     * @param datumCode 測地系のコード.
     */
    public NTTtsPhraseData(String phrase, int latitude, int longitude, int datumCode) {
        // The datum code is resolved through NTDatum.get before setLocation runs; a null result
        // throws IllegalStateException there unless both coordinates are 0.
        this(phrase, latitude, longitude, NTDatum.get(datumCode));
    }

    /**
     * コンストラクタ。<br>
     *
     * @param phrase 再生するテキスト.
     * @param latitude 緯度（ミリ秒）.
     * @param longitude 経度（ミリ秒）.
     * @param datum 測地系.
     */
    public NTTtsPhraseData(String phrase, int latitude, int longitude, NTDatum datum) {
        mPhrase = phrase;
        setLocation(latitude, longitude, datum);
    }

    private void setLocation(int latitude, int longitude, NTDatum datum) {
        // This check comes before the null check, so a caller with no location may pass a null
        // datum; the fields then keep their default of 0.
        if (latitude == 0 && longitude == 0) {
            return;
        }
        if (datum == null) {
            throw new IllegalStateException("NTDatum is null");
        }
        // Only the Tokyo datum is converted: the input is wrapped in an NTGeoLocation, converted
        // by NTLocationUtil.changedLocationWGS and read back in milliseconds, while any other
        // datum is stored unchanged.
        if (datum == NTDatum.TOKYO) {
            NTGeoLocation location = NTLocationUtil.changedLocationWGS(new NTGeoLocation(latitude, longitude));
            latitude = location.getLatitudeMillSec();
            longitude = location.getLongitudeMillSec();
        }
        mLatitude = latitude;
        mLongitude = longitude;
    }

    /**
     * ゲッター
     *
     * @return フレーズ
     */
    public String getPhrase() {
        return mPhrase;
    }

    /**
     * ロケーションを取得する。
     *
     * @return ロケーション。
     */
    public NTGeoLocation getLocation() {
        // A fresh NTGeoLocation is built on each call; a point whose stored values are exactly (0,
        // 0) reads as no location and yields null.
        if (mLatitude == 0 && mLongitude == 0) {
            return null;
        }
        return new NTGeoLocation(mLatitude, mLongitude);
    }

    /**
     * ゲッター
     *
     * @return 種別
     */
    public int getType() {
        return mType;
    }

    /**
     * ゲッター
     *
     * @return 音量
     */
    public int getVolume() {
        return mVolume;
    }

    /**
     * ゲッター
     *
     * @return 速度
     */
    public int getSpeed() {
        return mSpeed;
    }

    /**
     * ゲッター
     *
     * @return 声の高さ
     */
    public int getPitch() {
        return mPitch;
    }

    /**
     * ゲッター
     *
     * @return 声の響き
     */
    public int getDepth() {
        return mDepth;
    }

    /**
     * 再生するテキストの情報をキャッシュ更新対象にするかどうか
     *
     * @return 更新対象の場合は true
     */
    public boolean isCacheInvalidation() {
        return mIsCacheInvalidation;
    }

    /**
     * ゲッター
     *
     * @return 広告文
     */
    public String getAdvertiser() {
        return mAdvertiser;
    }

    /**
     * スポット説明のタイミングかどうか
     *
     * @return スポット説明のタイミングの場合は true
     */
    public boolean isSpotDescriptionTiming() {
        return mIsSpotDescriptionTiming;
    }

    /**
     * ゲッター
     *
     * @return 自然誘導
     */
    public String getNaturalGuideText() {
        return mNaturalGuideText;
    }

    /**
     * ゲッター
     *
     * @return 通知用の案内テキスト
     */
    public String getNotificationGuideText() {
        return mNotificationGuideText;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }

        NTTtsPhraseData that = (NTTtsPhraseData) other;
        // TextUtils.equals counts two null strings as equal, so a null phrase matches only another
        // null phrase.
        return TextUtils.equals(this.mPhrase, that.mPhrase)
                && this.mLatitude == that.mLatitude
                && this.mLongitude == that.mLongitude
                && this.mType == that.mType
                && this.mVolume == that.mVolume
                && this.mSpeed == that.mSpeed
                && this.mPitch == that.mPitch
                && this.mDepth == that.mDepth
                && this.mIsCacheInvalidation == that.mIsCacheInvalidation
                && TextUtils.equals(this.mAdvertiser, that.mAdvertiser)
                && this.mIsSpotDescriptionTiming == that.mIsSpotDescriptionTiming
                && TextUtils.equals(this.mNaturalGuideText, that.mNaturalGuideText)
                && TextUtils.equals(this.mNotificationGuideText, that.mNotificationGuideText);
    }


    @Override
    public int hashCode() {
        int result = 13;
        // Null and empty phrases both add 0; this stays consistent with equals, since equal
        // objects still hash alike.
        result = 31 * result + (TextUtils.isEmpty(mPhrase) ? 0 : mPhrase.hashCode());
        result = 31 * result + mLatitude;
        result = 31 * result + mLongitude;
        // An unset MIN_VALUE field adds 0, the same as a field set to 0; equals still tells those
        // apart, so this only adds collisions.
        result = 31 * result + (mType == Integer.MIN_VALUE ? 0 : mType);
        result = 31 * result + (mVolume == Integer.MIN_VALUE ? 0 : mVolume);
        result = 31 * result + (mSpeed == Integer.MIN_VALUE ? 0 : mSpeed);
        result = 31 * result + (mPitch == Integer.MIN_VALUE ? 0 : mPitch);
        result = 31 * result + (mDepth == Integer.MIN_VALUE ? 0 : mDepth);
        result = 31 * result + (mIsCacheInvalidation ? 1 : 0);
        // Unlike mPhrase, these strings are hashed without a null guard, relying on their
        // empty-string defaults.
        result = 31 * result + mAdvertiser.hashCode();
        result = 31 * result + (mIsSpotDescriptionTiming ? 1 : 0);
        result = 31 * result + mNaturalGuideText.hashCode();
        result = 31 * result + mNotificationGuideText.hashCode();
        return result;
    }

    @Override
    public String toString() {
        // Prints the raw field values, so unset numeric fields show as -2147483648.
        return "NTTtsPhraseData(phrase=" + mPhrase +
                ", latitude=" + mLatitude +
                ", longitude=" + mLongitude +
                ", type=" + mType +
                ", volume=" + mVolume +
                ", speed=" + mSpeed +
                ", pitch=" + mPitch +
                ", depth=" + mDepth +
                ", isCacheInvalidation=" + mIsCacheInvalidation +
                ", advertiser=" + mAdvertiser +
                ", isSpotDescriptionTiming=" + mIsSpotDescriptionTiming +
                ", naturalGuideText=" + mNaturalGuideText +
                ", notificationGuideText=" + mNotificationGuideText +
                ")";
    }

}
