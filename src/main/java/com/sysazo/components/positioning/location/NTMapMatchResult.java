package com.sysazo.components.positioning.location;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning2.location.DataType;
import com.sysazo.components.positioning2.location.NTMapMatchCondition;
import com.sysazo.components.positioning2.location.NTRoadLinkPositionResultSet;

/**
 * マップマッチング推定結果の格納クラスです。<br>
 *
 */
public class NTMapMatchResult {

    /**
     * SRRの状態を示す enum 。<br>
     */
    public enum ForkRoadState {
        /** 無効 */
        NON,
        /** 非更新確定 */
        INITIAL,
        /** 更新中 */
        RUNNING,
        /** 更新 */
        REFRESH,
        /** 更新確定 */
        END;
    }

    /**
     * Result of a road-change request; the engine's code counts in this order.
     */
    public enum ChangeRoadResult {
        NONE,
        SUCCESS,
        FAILURE
    }

    /**
     * Whether the match lies on a road link; the engine's code counts in this order.
     */
    public enum OnLinkState {
        NONE,
        ON_LINK,
        OFF_LINK
    }

    /** 分岐選択の状態:無効 */
    private static final int NATIVE_FORK_ROAD_STATE_NON = 0;
    /** 分岐選択の状態:非更新確定 */
    private static final int NATIVE_FORK_ROAD_STATE_INITIAL = 1;
    /** 分岐選択の状態:更新中 */
    private static final int NATIVE_FORK_ROAD_STATE_RUNNING = 2;
    /** 分岐選択の状態:更新 */
    private static final int NATIVE_FORK_ROAD_STATE_REFRESH = 3;
    /** 分岐選択の状態:更新確定 */
    private static final int NATIVE_FORK_ROAD_STATE_END = 4;

    private NTExternalExtendLink mExternalExtendLink;
    private NTMapMatchPoint mMatchingPoint;
    /**
     * Native code 0 to 4. The switch in getForkRoadState defines the mapping, not ordinal(), so
     * reordering the enum does not change it.
     */
    private int mForkRoadState;
    private NTSelectRoadReference mSelectRoadReference;
    private NTChangeRoadInfo mChangeRoadInfo;
    private NTGeoLocation mLocation;
    // 2.1474836E09F means no direction.
    private float mDirection = 2.1474836E09F;
    private int mRoadType;
    private int mLaneNum;
    private int mChangeRoadResult;
    private int mOnLinkState;
    private DataType mDRFeedbackType;
    private NTRoadLinkPositionResultSet[] mRoadLinkPositionResultSets;
    private NTMapMatchCondition mCondition;

    /** The matched location, null when nothing was matched. */
    public NTGeoLocation getLocation() {
        return mLocation;
    }

    public float getDirection() {
        return mDirection;
    }

    /** The engine's road type code (see NTPositioningRoadType.convert). */
    public int getRoadType() {
        return mRoadType;
    }

    public int getLaneNum() {
        return mLaneNum;
    }

    public ChangeRoadResult getChangeRoadResult() {
        ChangeRoadResult[] results = ChangeRoadResult.values();
        return mChangeRoadResult >= 0 && mChangeRoadResult < results.length ? results[mChangeRoadResult] : ChangeRoadResult.NONE;
    }

    public OnLinkState getOnLinkState() {
        OnLinkState[] states = OnLinkState.values();
        return mOnLinkState >= 0 && mOnLinkState < states.length ? states[mOnLinkState] : OnLinkState.NONE;
    }

    /** The condition the match was made under (its priority road type is the road-change request). */
    public NTMapMatchCondition getCondition() {
        return mCondition;
    }

    /** Kind of the feedback that dead reckoning gets from this match. */
    public DataType getDRFeedbackType() {
        return mDRFeedbackType;
    }

    public int getRoadLinkPositionSetCount() {
        return mRoadLinkPositionResultSets == null ? 0 : mRoadLinkPositionResultSets.length;
    }

    /** The candidate set at index, null when out of range. */
    public NTRoadLinkPositionResultSet getRoadLinkPositionResultSet(int index) {
        return index >= 0 && index < getRoadLinkPositionSetCount() ? mRoadLinkPositionResultSets[index] : null;
    }

    /**
     * SRR状態を取得します。<br>
     *
     * @return {@link ForkRoadState} を返します。
     */
    public ForkRoadState getForkRoadState() {
        switch (mForkRoadState) {
            case NATIVE_FORK_ROAD_STATE_NON:
                return ForkRoadState.NON;
            case NATIVE_FORK_ROAD_STATE_INITIAL:
                return ForkRoadState.INITIAL;
            case NATIVE_FORK_ROAD_STATE_RUNNING:
                return ForkRoadState.RUNNING;
            case NATIVE_FORK_ROAD_STATE_REFRESH:
                return ForkRoadState.REFRESH;
            case NATIVE_FORK_ROAD_STATE_END:
                return ForkRoadState.END;
        }
        // An out-of-range code reads as NON and cannot be told apart from code 0.
        return ForkRoadState.NON;
    }

    /**
     * 道路種別遷移情報を取得します。<br>
     *
     * @return {@link NTChangeRoadInfo} を返します。
     */
    public NTChangeRoadInfo getChangeRoadInfo() {
        // The getters return the stored objects as they are, and null if nothing was set.
        return mChangeRoadInfo;
    }

    /**
     * 延長リンク上の情報を取得します。<br>
     *
     * @return {@link NTExternalExtendLink} を返します。
     */
    public NTExternalExtendLink getExternalExtendLink() {
        return mExternalExtendLink;
    }

    /**
     * マッチング点情報を取得します。<br>
     *
     * @return {@link NTMapMatchPoint} を返します。
     */
    public NTMapMatchPoint getMatchingPoint() {
        return mMatchingPoint;
    }

    /**
     * SRRを取得します。<br>
     *
     * @return {@link NTSelectRoadReference} を返します。
     */
    public NTSelectRoadReference getSelectRoadReference() {
        return mSelectRoadReference;
    }
}
