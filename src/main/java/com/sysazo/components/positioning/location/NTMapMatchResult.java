package com.sysazo.components.positioning.location;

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
