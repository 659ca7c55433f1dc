/*
 * Holds one positioning step, set once from a Builder: the raw GPS and sensor inputs together with
 * the dead-reckoning and map-matching results. Location getters prefer the map-matching result,
 * then dead reckoning, then raw GPS, and return -1 or null when none has a location; direction
 * uses the same order without the GPS step. Motion, acceleration, altitude and speed come only
 * from dead reckoning, and the road type and lane count only from map matching. Two fields carry
 * Gson names for serialisation.
 */
package com.sysazo.components.positioning2.location;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning.location.NTMapMatchResult;
import com.sysazo.components.positioning2.mformat.NTMFormatVersion;
import com.google.gson.annotations.SerializedName;

/**
 * <pre>
 * ポジショニングライブラリのマッチング結果を保持するクラス。
 * View はこのクラスにある値を使い地点推定結果の描画を行う。
 * </pre>
 *
 */
public class NTPositioningResult {

    /**
     * 無効値
     */
    public static final int INVAlID_DATA = -1;

    // GPSデータ。
    private NTLocationData mOrgLocationData;

    // センサデータ。
    private NTSensorData mOrgSensorData;

    // デッドレコニング推定結果。
    @SerializedName("dead_reckoning")
    private NTDeadReckoningResult mDeadReckoningResult;

    // マップマッチング推定結果。
    @SerializedName("map_match")
    private NTMapMatchResult mMapMatchResult;

    // 現在進行しているM-Formatバージョン。
    private NTMFormatVersion mMFVersion;

    // 地点推定結果のキャッシュの状態。
    private CacheState mCacheState;

    // 地点推定で発生した状態。
    private PositioningState.StateCode mErrorType;

    // エラーの詳細コード。
    private int mErrorDetailCode;

    // 精度安定判定結果。
    private boolean mIsStableLocation;

    /**
     * 合成方向(単位：Hzに変換前).<br>
     * ※なければデッドレコニングの方向を返す<br>
     * (0＜direction<＝0xFFF), 算出情報なし時 -1
     *
     * @return 推定方向 (0＜direction<＝0xFFF 、 推定結果がない場合-1.0f を返す)
     */
    public float getDirection() {
        // 2.1474836E09F is the "no direction" marker
        if (mMapMatchResult != null && mMapMatchResult.getDirection() != 2.1474836E09F)
            return mMapMatchResult.getDirection();
        // The marker is compared exactly, so a map-matching result without a direction lets dead
        // reckoning supply one: marker from map matching and 300 from dead reckoning gives 300.
        if (mDeadReckoningResult != null && mDeadReckoningResult.getDirection() != 2.1474836E09F)
            return mDeadReckoningResult.getDirection();
        // -1 means neither result has a direction; it differs from the marker value that the
        // results themselves use.
        return -1.0f;
    }

    /**
     * 前方加速度(単位：G)<br>
     *
     * @return 前方加速度
     */
    public float getForwardAcceleration() {
        if (hasDeadReckoningResult()) {
            return mDeadReckoningResult.getForwardAcceleration();
        }
        // Float.MAX_VALUE, not -1, marks a missing acceleration, since a negative acceleration is
        // a real reading.
        return Float.MAX_VALUE;
    }

    /**
     * 横方向加速度(単位：G)<br>
     *
     * @return 横方向加速度
     */
    public float getLateralAcceleration() {
        if (hasDeadReckoningResult()) {
            return mDeadReckoningResult.getLateralAcceleration();
        }
        return Float.MAX_VALUE;
    }

    /**
     * 合成緯度(単位：Hzに変換前)<br>
     * ※なければデッドレコニングの値を返す<br>
     * ※それもなければOrgGpsの値を返す
     *
     * @return 推定緯度
     */
    public int getLatitude() {
        // hasMapMatchResult also checks that the location is non-null, so the chained getLocation
        // call never sees null here.
        if (hasMapMatchResult()) {
            return mMapMatchResult.getLocation().getLatitudeMillSec();
        }
        if (hasDeadReckoningResult()) {
            return (mDeadReckoningResult.getLocation().getLatitudeMillSec());
        }
        // Raw GPS is checked inline because it has no has-method; when it has no location the
        // result is INVAlID_DATA (-1).
        if (mOrgLocationData != null && mOrgLocationData.getLocation() != null) {
            return (mOrgLocationData.getLocation().getLatitudeMillSec());
        }
        return INVAlID_DATA;
    }

    /**
     * マップマッチング結果、無ければデッドレコニング推定結果、なければGPSデータの緯度経度を返す
     *
     * @return 緯度経度
     */
    public NTGeoLocation getLocation() {
        if (hasMapMatchResult()) {
            return mMapMatchResult.getLocation();
        }
        if (hasDeadReckoningResult()) {
            return mDeadReckoningResult.getLocation();
        }
        // Unlike getLatitude and getLongitude, this returns null rather than -1 when no source has
        // a location.
        return mOrgLocationData != null ? mOrgLocationData.getLocation() : null;
    }

    /**
     * 合成経度(単位：Hzに変換前)<br>
     * ※なければデッドレコニングの値を返す<br>
     * ※それもなければOrgGpsの値を返す
     *
     * @return 推定経度
     */
    public int getLongitude() {
        if (hasMapMatchResult()) {
            return mMapMatchResult.getLocation().getLongitudeMillSec();
        }
        if (hasDeadReckoningResult()) {
            return (mDeadReckoningResult.getLocation().getLongitudeMillSec());
        }
        if (mOrgLocationData != null && mOrgLocationData.getLocation() != null) {
            return (mOrgLocationData.getLocation().getLongitudeMillSec());
        }
        return INVAlID_DATA;
    }

    /**
     * 移動・停止状態。
     * 車速LPF による停止判定。
     *
     * @return 移動状態 ( 状態なし : UNKNOWN、 移動状態 : MOVE、 停止状態 : STOP )
     */
    public MovingState getMovingState() {
        // Only the dead-reckoning original velocity decides motion; map matching plays no part.
        if (mDeadReckoningResult == null) {
            return MovingState.UNKNOWN;
        }
        long velocity = mDeadReckoningResult.getOrgVelocity();
        // 2147483647 is Integer.MAX_VALUE and counts as no reading; only exactly 0 means stopped,
        // so any other value, negative ones included, reads as MOVE.
        if (velocity == 2147483647) {
            return MovingState.UNKNOWN;
        }
        if (velocity == 0) {
            return MovingState.STOP;
        }
        return MovingState.MOVE;
    }

    /**
     * 現在の道路種別を取得します。<br>
     *
     * @return 道路種別
     */
    public NTPositioningRoadType getRoadType() {
        // Without a map-matching result the road type is OTHER; this tests only the object for
        // null, not its location as hasMapMatchResult does.
        return mMapMatchResult != null ? NTPositioningRoadType.convert(mMapMatchResult.getRoadType()) : NTPositioningRoadType.OTHER;
    }

    public NTPositioningResult() {
        // A default Builder gives null for every source, cache state NONE, error type NONE, detail
        // code 0 and an unstable location.
        this(new Builder());
    }

    public NTPositioningResult(final Builder builder) {
        // Copies the builder's references, so reassigning builder fields afterwards leaves this
        // result unchanged, but the referenced objects are shared.
        mOrgLocationData = builder.orgLocationData;
        mOrgSensorData = builder.orgSensorData;
        mDeadReckoningResult = builder.deadReckoningResult;
        mMapMatchResult = builder.mapMatchResult;
        mMFVersion = builder.mfVersion;
        mCacheState = builder.cacheState;
        mErrorType = builder.errorType;
        mErrorDetailCode = builder.errorDetailCode;
        mIsStableLocation = builder.stableLocation;
    }

    /**
     * 高度(単位：m)
     *
     * @return 推定高度 (デッドレコニング結果がない場合-1を返す)
     */
    public int getAltitude() {
        return mDeadReckoningResult != null ? mDeadReckoningResult.getAltitude() : INVAlID_DATA;
    }

    /**
     * @return 地点推定結果のキャッシュの状態
     */
    public CacheState getCacheState() {
        return mCacheState;
    }

    /**
     * @return デッドレコニング推定結果
     */
    public NTDeadReckoningResult getDeadReckoningResult() {
        return mDeadReckoningResult;
    }

    /**
     * 地点推定で発生を状態（エラータイプ）を取得します。
     *
     * @return エラータイプ
     */
    public int getErrorCode() {
        // Returns the enum's ordinal, so the number depends on the order of the constants in
        // PositioningState.StateCode.
        return mErrorType.ordinal();
    }

    public int getErrorDetailCode() {
        return mErrorDetailCode;
    }

    /**
     * 推定位置のリンクの車線数を取得します。<br>
     * (0=エラーまたは無し,0x7F=127車線以上)
     *
     * @return 車線数
     */
    public int getLaneNum() {
        return mMapMatchResult != null ? mMapMatchResult.getLaneNum() : 0;
    }

    /**
     * 現在のローカルマッチングのM-Formatバージョン。
     *
     * @return M-Formatバージョン
     */
    public NTMFormatVersion getMFVersion() {
        return mMFVersion;
    }

    /**
     * マップマッチング推定結果。
     *
     * @return マップマッチング推定結果
     */
    public NTMapMatchResult getMapMatchResult() {
        return mMapMatchResult;
    }

    /**
     * GPSデータ(内部保持用)
     *
     * @return GPSデータ(内部保持用)
     */
    public NTLocationData getOrgGpsData() {
        return mOrgLocationData;
    }

    /**
     * センサーデータ（内部保持用）
     *
     * @return センサーデータ（内部保持用）
     */
    public NTSensorData getOrgSensorData() {
        return mOrgSensorData;
    }

    /**
     * 速度 [m/s]。
     * 算出失敗時、-1を返す。
     *
     * @return 最終車速
     */
    public float getVelocity() {
        return (mDeadReckoningResult != null) ? mDeadReckoningResult.getVelocity() : -1f;
    }

    /**
     * デッドレコニング推定結果が有効かを判定します。<br>
     *
     * @return 有効 : true, 無効 : false
     */
    public boolean hasDeadReckoningResult() {
        // Requires both the result and its location; isValid, isUseCradle, the acceleration
        // getters and the location fallbacks all depend on this test.
        return (mDeadReckoningResult != null) && (mDeadReckoningResult.getLocation() != null);
    }

    /**
     * マップマッチング推定結果が有効かを判定します。<br>
     *
     * @return 有効 : true, 無効 : false
     */
    public boolean hasMapMatchResult() {
        return mMapMatchResult != null && mMapMatchResult.getLocation() != null;
    }

    /**
     * 精度安定状態を取得します。
     *
     * @return 精度安定状態
     */
    public boolean isStableLocation() {
        return mIsStableLocation;
    }

    /**
     * クレードル使用判定<true=クレードル使用、false=非クレードル使用>
     *
     * @return クレードル使用判定
     */
    public boolean isUseCradle() {
        return hasDeadReckoningResult() && mDeadReckoningResult.isUseCradle();
    }

    /**
     * 測位結果が有効かを判定します。<br>
     *
     * @return 有効 : true, 無効 : false
     */
    public boolean isValid() {
        // A result counts as valid only with a dead-reckoning location, even when map matching
        // alone has one.
        return hasDeadReckoningResult();
    }

    /**
     * 移動状態。
     */
    public enum MovingState {

        /** 移動 */
        MOVE(),

        /** 停止 */
        STOP(),

        /** 不明 */
        UNKNOWN()
    }

    /**
     * Public mutable fields with defaults; set the ones needed, then pass the builder to the
     * constructor.
     */
    public static final class Builder {

        public NTLocationData orgLocationData = null;
        public NTSensorData orgSensorData = null;
        public NTDeadReckoningResult deadReckoningResult = null;
        public NTMapMatchResult mapMatchResult = null;
        public NTMFormatVersion mfVersion = null;
        /**
         * Non-null defaults, so a default-built result reports NONE for both the cache state and
         * the error type.
         */
        public CacheState cacheState = CacheState.NONE;
        public PositioningState.StateCode errorType = PositioningState.StateCode.NONE;
        public int errorDetailCode = 0;
        public boolean stableLocation = false;

        public Builder() {
            // Do nothing.
        }
    }
}
