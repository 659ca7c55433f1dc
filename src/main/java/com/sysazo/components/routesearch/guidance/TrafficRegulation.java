/*
 * Models a traffic regulation whose kind is an integer code resolved to a RegulationType constant.
 * The base constructor scans the enum for the code and keeps UNKNOWN when nothing matches. Each
 * nested subclass only forwards the code; NTTrafficRegulationInfo builds the base class for codes
 * such as 0, 10 and 14, which have no subclass.
 */
package com.sysazo.components.routesearch.guidance;

/**
 * 交通規制情報を保有するクラス.
 */
public class TrafficRegulation {

    /**
     * 交通規制種別<br/>
     * 規制種別の詳細値が不明な場合は不明値(UNKNOWN)<br/>
     */
    public enum RegulationType {
        /**
         * 詳細情報なし.
         */
        NONE(0),
        /**
         * 通行禁止.
         */
        ROAD_CLOSED(1),
        /**
         * 左右折禁止.
         */
        TURN_LR(2),
        /**
         * 速度制限.
         */
        SPEED(3),
        /**
         * 車線規制.
         */
        LANE(4),
        /**
         * 片側通行.
         */
        ONE_SIDE(5),
        /**
         * チェーン規制.
         */
        CHAIN(6),
        /**
         * 流入規制.
         */
        ON_RAMP(7),
        /**
         * 大型車通行禁止
         */
        ROAD_CLOSED_LARGE_CAR(8),
        /**
         * 移動.
         */
        MOVE(9),
        /**
         * 流出禁止.
         */
        OFF_RAMP(10),
        /**
         * その他.
         */
        OTHER(14),
        /**
         * 不明.
         */
        UNKNOWN(15);

        /**
         * Codes run 0 to 10, then 14 and 15; 11 to 13 have no constant. Being distinct, each code
         * matches at most one constant.
         */
        public final int code;

        RegulationType(int code) {
            this.code = code;
        }
    }

    /**
     * The subclasses carry no fields; the class itself is the only extra information, and the type
     * still comes from the forwarded code.
     */
    public static final class ChainRegulation extends TrafficRegulation {
        /**
         * コンストラクタ.
         *
         * @param regulationType 交通規制種別
         */
        public ChainRegulation(int regulationType) {
            // Forwards the code unchanged, so ChainRegulation(3) would carry SPEED; only the code
            // decides the type.
            super(regulationType);
        }
    }

    public static final class LaneRegulation extends TrafficRegulation {
        /**
         * コンストラクタ.
         *
         * @param regulationType 交通規制種別
         */
        public LaneRegulation(int regulationType) {
            super(regulationType);
        }
    }

    public static final class MoveRegulation extends TrafficRegulation {
        /**
         * コンストラクタ.
         *
         * @param regulationType 交通規制種別
         */
        public MoveRegulation(int regulationType) {
            super(regulationType);
        }
    }

    public static final class OneSideRegulation extends TrafficRegulation {
        /**
         * コンストラクタ.
         *
         * @param regulationType 交通規制種別
         */
        public OneSideRegulation(int regulationType) {
            super(regulationType);
        }
    }

    public static final class OnRampRegulation extends TrafficRegulation {
        /**
         * コンストラクタ.
         *
         * @param regulationType 交通規制種別
         */
        public OnRampRegulation(int regulationType) {
            super(regulationType);
        }
    }

    public static final class RoadClosedLargeCarRegulation extends TrafficRegulation {
        /**
         * コンストラクタ.
         *
         * @param regulationType 交通規制種別
         */
        public RoadClosedLargeCarRegulation(int regulationType) {
            super(regulationType);
        }
    }

    public static final class RoadClosedRegulation extends TrafficRegulation {
        /**
         * コンストラクタ.
         *
         * @param regulationType 交通規制種別
         */
        public RoadClosedRegulation(int regulationType) {
            // Like every subclass here, relies entirely on the base constructor's lookup.
            super(regulationType);
        }
    }

    public static final class SpeedRegulation extends TrafficRegulation {
        /**
         * コンストラクタ.
         *
         * @param regulationType 交通規制種別
         */
        public SpeedRegulation(int regulationType) {
            super(regulationType);
        }
    }

    public static final class TurnLrRegulation extends TrafficRegulation {
        /**
         * コンストラクタ.
         *
         * @param regulationType 交通規制種別
         */
        public TurnLrRegulation(int regulationType) {
            super(regulationType);
        }
    }

    /**
     * Starts as UNKNOWN and is kept for unmatched codes such as -1 or 12; it is public and not
     * final.
     */
    public RegulationType type = RegulationType.UNKNOWN;

    /**
     * コンストラクタ.
     *
     * @param regulationType 交通規制種別
     */
    public TrafficRegulation(int regulationType) {
        // Linear scan over all 13 constants in declaration order, stopping at the first equal
        // code; for example 8 sets ROAD_CLOSED_LARGE_CAR and 15 sets UNKNOWN explicitly.
        for (RegulationType t : RegulationType.values()) {
            if (regulationType == t.code) {
                type = t;
                break;
            }
        }
    }
}
