/*
 * Holds the engine's raw integer codes for road-section type and road-transition state and turns
 * them into enums on demand. Each getter maps the codes 0, 1 and 2 to the matching constant and
 * falls back to the first constant for any other value.
 */
package com.sysazo.components.positioning.location;

/**
 * 地点推定結果の推定状態等に関する格納クラスです。<br>
 *
 */
public class NTChangeRoadInfo {

    /**
     * 道路区間種別
     */
    public enum ChangeRoadType {
        /** 一般道 */
        GENERALROAD,
        /** 有料道路 */
        EXPRESSROAD,
        /** 有料道路ランプ */
        EXPRESSRAMP;
    }

    /** 道路区間種別:一般道 */
    private final static int NATIVE_TYPE_GENERALROAD = 0;
    /** 道路区間種別:有料道路 */
    private final static int NATIVE_TYPE_EXPRESSROAD = 1;
    /** 道路区間種別:有料道路ランプ */
    private final static int NATIVE_TYPE_EXPRESSRAMP = 2;

    /**
     * 道路区間状態
     */
    public enum ChangeRoadMode {
        /** 変化なし */
        NONE,
        /** 道路遷移中 */
        PROCESS,
        /** 道路遷移確定 */
        CORRECTION;
    }

    /** 道路区間状態:変化なし */
    private final static int NATIVE_MODE_NONE = 0;
    /** 道路区間状態:道路遷移中 */
    private final static int NATIVE_MODE_PROCESS = 1;
    /** 道路区間状態:道路遷移確定 */
    private final static int NATIVE_MODE_CORRECTION = 2;

    /**
     * Raw road-type code with no setter in this class; its default of 0 reads as GENERALROAD.
     */
    private int mChangeRoadType;
    /**
     * Raw transition-state code; its default of 0 reads as NONE.
     */
    private int mChangeRoadMode;

    /**
     * 道路区間種別を取得します.<br>
     *
     * @return 道路区間種別
     * @see ChangeRoadType
     */
    public ChangeRoadType getChangeRoadType() {
        switch (mChangeRoadType) {
            case NATIVE_TYPE_GENERALROAD:
                return ChangeRoadType.GENERALROAD;
            case NATIVE_TYPE_EXPRESSROAD:
                return ChangeRoadType.EXPRESSROAD;
            case NATIVE_TYPE_EXPRESSRAMP:
                return ChangeRoadType.EXPRESSRAMP;
        }
        // Codes outside 0 to 2, such as 3 or -1, fall back to GENERALROAD instead of failing.
        return ChangeRoadType.GENERALROAD;
    }

    /**
     * 道路区間処理状態を取得します.<br>
     *
     * @return 道路区間処理状態
     * @see ChangeRoadMode
     */
    public ChangeRoadMode getChangeRoadMode() {
        switch (mChangeRoadMode) {
            case NATIVE_MODE_NONE:
                return ChangeRoadMode.NONE;
            case NATIVE_MODE_PROCESS:
                return ChangeRoadMode.PROCESS;
            case NATIVE_MODE_CORRECTION:
                return ChangeRoadMode.CORRECTION;
        }
        // Any other mode code, such as 5, reads as NONE, the same as no change.
        return ChangeRoadMode.NONE;
    }
}
