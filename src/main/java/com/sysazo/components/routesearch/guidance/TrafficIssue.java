/*
 * Models a traffic issue whose kind is an integer code resolved to an IssueType constant. The base
 * constructor scans the enum for the code and keeps UNKNOWN when none matches. The nested
 * subclasses add no state and only forward the code, so their class tells the kind apart while the
 * type field carries the resolved constant.
 */
package com.sysazo.components.routesearch.guidance;

public class TrafficIssue {

    /**
     * Codes run 0 to 10, then 14 and 15; 11 to 13 have no constant and resolve to UNKNOWN, the
     * same as 15.
     */
    public enum IssueType {
        /**
         * 詳細情報なし.
         */
        NONE(0),
        /**
         * 事故.
         */
        ACCIDENT(1),
        /**
         * 火災.
         */
        FIRE(2),
        /**
         * 故障車両.
         */
        DISABLED_CAR(3),
        /**
         * 障害物.
         */
        OBSTACLE(4),
        /**
         * 工事.
         */
        CONSTRUCTION(5),
        /**
         * 作業.
         */
        WORK(6),
        /**
         * イベント.
         */
        EVENT(7),
        /**
         * 気象条件.
         */
        WEATHER(8),
        /**
         * 災害.
         */
        DISASTER(9),
        /**
         * 地震.
         */
        EARTHQUAKE(10),
        /**
         * その他.
         */
        OTHER(14),
        /**
         * 不明.
         */
        UNKNOWN(15);

        /**
         * Codes are distinct, so a given number matches at most one constant.
         */
        public final int code;

        IssueType(int code) {
            this.code = code;
        }
    }

    public static final class AccidentIssue extends TrafficIssue {
        /**
         * コンストラクタ.
         *
         * @param issueType 交通事象種別
         */
        public AccidentIssue(int issueType) {
            // The code is passed up unchanged, so the type comes from the number, not the
            // subclass; AccidentIssue(5) would carry CONSTRUCTION.
            super(issueType);
        }
    }

    public static final class ConstructionIssue extends TrafficIssue {
        /**
         * コンストラクタ.
         *
         * @param issueType 交通事象種別
         */
        public ConstructionIssue(int issueType) {
            super(issueType);
        }
    }

    public static final class DisabledCarIssue extends TrafficIssue {
        /**
         * コンストラクタ.
         *
         * @param issueType 交通事象種別
         */
        public DisabledCarIssue(int issueType) {
            super(issueType);
        }
    }

    public static final class DisasterIssue extends TrafficIssue {
        /**
         * コンストラクタ.
         *
         * @param issueType 交通事象種別
         */
        public DisasterIssue(int issueType) {
            super(issueType);
        }
    }

    public static final class EventIssue extends TrafficIssue {
        /**
         * コンストラクタ.
         *
         * @param issueType 交通事象種別
         */
        public EventIssue(int issueType) {
            super(issueType);
        }
    }

    public static final class FireIssue extends TrafficIssue {
        /**
         * コンストラクタ.
         *
         * @param issueType 交通事象種別
         */
        public FireIssue(int issueType) {
            super(issueType);
        }
    }

    /**
     * Built for code 0, whose lookup gives NONE.
     */
    public static final class NoneIssue extends TrafficIssue {
        /**
         * コンストラクタ.
         *
         * @param issueType 交通事象種別
         */
        public NoneIssue(int issueType) {
            super(issueType);
        }
    }

    public static final class ObstacleIssue extends TrafficIssue {
        /**
         * コンストラクタ.
         *
         * @param issueType 交通事象種別
         */
        public ObstacleIssue(int issueType) {
            super(issueType);
        }
    }

    public static final class WeatherIssue extends TrafficIssue {
        /**
         * コンストラクタ.
         *
         * @param issueType 交通事象種別
         */
        public WeatherIssue(int issueType) {
            super(issueType);
        }
    }

    public static final class WorkIssue extends TrafficIssue {
        /**
         * コンストラクタ.
         *
         * @param issueType 交通事象種別
         */
        public WorkIssue(int issueType) {
            super(issueType);
        }
    }

    /**
     * Starts as UNKNOWN and stays so for any code without a constant, such as -1 or 12; it is
     * public and not final, so it can be reassigned after construction.
     */
    public IssueType type = IssueType.UNKNOWN;

    /**
     * コンストラクタ.
     *
     * @param issueType 交通事象種別
     */
    public TrafficIssue(int issueType) {
        // Walks all 13 constants in declaration order and stops at the first equal code; for
        // example 8 sets WEATHER and 10 sets EARTHQUAKE.
        for (IssueType t : IssueType.values()) {
            if (issueType == t.code) {
                type = t;
                break;
            }
        }
    }
}
