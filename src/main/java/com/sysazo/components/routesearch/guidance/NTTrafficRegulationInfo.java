/*
 * Holds one traffic regulation section: its length, the distance to it, typed regulation and issue
 * objects, and the names and road numbers of its head and tail points. The constructor turns the
 * integer regulation and issue kinds into subclasses of TrafficRegulation and TrafficIssue, whose
 * own constructors then resolve the code into an enum type. Every getter returns what the
 * constructor stored.
 */
package com.sysazo.components.routesearch.guidance;

/**
 * 交通規制情報と距離情報を保有するクラス.<br>
 */
public class NTTrafficRegulationInfo {

    /**
     * Length of the regulated section, stored as passed with no range check.
     */
    private final int mRegulationDistance;
    /**
     * Distance to the section's transition point, stored as passed with no check on sign.
     */
    private int mDistanceFromGp;

    /**
     * Stays null when the constructor got a negative regulationType, since the switch below is
     * then skipped.
     */
    private TrafficRegulation mTrafficRegulation;

    /**
     * Stays null when issueType is negative, for the same reason.
     */
    private TrafficIssue mTrafficIssue;

    /**
     * The four names are kept by reference as passed and may be null; nothing here checks them.
     */
    private final NTGuideName mTrafficRegulationHeadPointName;
    private final NTGuideName mTrafficRegulationHeadRoadNumbering;
    private final NTGuideName mTrafficRegulationTailPointName;
    private final NTGuideName mTrafficRegulationTailRoadNumbering;

    /**
     * コンストラクタ.
     *
     * @param regulationDistance                 規制区間距離.
     * @param distanceFromGp                     規制区間の転換点までの距離.
     * @param regulationType                     規制種別.
     * @param regulationCode                     規制コード.
     * @param issueType                          事象種別.
     * @param issueCode                          事象情報コード.
     * @param headPointName                      先端地点位置の名称.
     * @param headPointRoadNumbering             先端地点位置の路線名.
     * @param tailPointName                      末端地点位置の名称.
     * @param tailPointRoadNumbering             末端地点位置の路線名.
     */
    public NTTrafficRegulationInfo(int regulationDistance, int distanceFromGp,
            int regulationType, int regulationCode, int issueType, int issueCode,
            NTGuideName headPointName, NTGuideName headPointRoadNumbering,
            NTGuideName tailPointName, NTGuideName tailPointRoadNumbering) {
        // Both distances are copied straight in; no unit conversion or validation is done.
        this.mRegulationDistance = regulationDistance;
        this.mDistanceFromGp = distanceFromGp;
        // regulationCode and issueCode are not resolved any further: the per-kind code tables are
        // not part of this program, and looking a code up in them set nothing here.

        if (regulationType >= 0) {
            // Kinds 1 to 9 each get their own subclass, and each subclass passes the same number
            // up, so the lookup in TrafficRegulation sets the matching type; for example 3 builds
            // a SpeedRegulation whose type is SPEED.
            switch (regulationType) {
                case 1: {
                    TrafficRegulation.RoadClosedRegulation trafficRegulation =
                            new TrafficRegulation.RoadClosedRegulation(regulationType);
                    mTrafficRegulation = trafficRegulation;
                    break;
                }
                case 2: {
                    TrafficRegulation.TurnLrRegulation trafficRegulation =
                            new TrafficRegulation.TurnLrRegulation(regulationType);
                    mTrafficRegulation = trafficRegulation;
                    break;
                }
                case 3: {
                    TrafficRegulation.SpeedRegulation trafficRegulation =
                            new TrafficRegulation.SpeedRegulation(regulationType);
                    mTrafficRegulation = trafficRegulation;
                    break;
                }
                case 4: {
                    TrafficRegulation.LaneRegulation trafficRegulation =
                            new TrafficRegulation.LaneRegulation(regulationType);
                    mTrafficRegulation = trafficRegulation;
                    break;
                }
                case 5: {
                    TrafficRegulation.OneSideRegulation trafficRegulation =
                            new TrafficRegulation.OneSideRegulation(regulationType);
                    mTrafficRegulation = trafficRegulation;
                    break;
                }
                case 6: {
                    TrafficRegulation.ChainRegulation trafficRegulation =
                            new TrafficRegulation.ChainRegulation(regulationType);
                    mTrafficRegulation = trafficRegulation;
                    break;
                }
                case 7: {
                    TrafficRegulation.OnRampRegulation trafficRegulation =
                            new TrafficRegulation.OnRampRegulation(regulationType);
                    mTrafficRegulation = trafficRegulation;
                    break;
                }
                case 8: {
                    TrafficRegulation.RoadClosedLargeCarRegulation trafficRegulation =
                            new TrafficRegulation.RoadClosedLargeCarRegulation(regulationType);
                    mTrafficRegulation = trafficRegulation;
                    break;
                }
                case 9: {
                    TrafficRegulation.MoveRegulation trafficRegulation =
                            new TrafficRegulation.MoveRegulation(regulationType);
                    mTrafficRegulation = trafficRegulation;
                    break;
                }
                default:
                    // Every other non-negative kind gets the plain base class: 0 gives type NONE,
                    // 10 gives OFF_RAMP, 14 gives OTHER, 15 gives UNKNOWN, and a number with no
                    // constant, such as 12, also ends as UNKNOWN.
                    mTrafficRegulation = new TrafficRegulation(regulationType);
                    break;
            }
        }

        // Same rule as above: a negative issueType leaves mTrafficIssue null.
        if (issueType >= 0) {
            // Unlike the regulation switch, kind 0 has its own subclass here (NoneIssue); kinds 0
            // to 9 each map to a subclass whose resolved type matches the number.
            switch (issueType) {
                case 0: {
                    TrafficIssue.NoneIssue trafficIssue = new TrafficIssue.NoneIssue(issueType);
                    mTrafficIssue = trafficIssue;
                    break;
                }
                case 1: {
                    TrafficIssue.AccidentIssue trafficIssue = new TrafficIssue.AccidentIssue(issueType);
                    mTrafficIssue = trafficIssue;
                    break;
                }
                case 2: {
                    TrafficIssue.FireIssue trafficIssue = new TrafficIssue.FireIssue(issueType);
                    mTrafficIssue = trafficIssue;
                    break;
                }
                case 3: {
                    TrafficIssue.DisabledCarIssue trafficIssue = new TrafficIssue.DisabledCarIssue(issueType);
                    mTrafficIssue = trafficIssue;
                    break;
                }
                case 4: {
                    TrafficIssue.ObstacleIssue trafficIssue = new TrafficIssue.ObstacleIssue(issueType);
                    mTrafficIssue = trafficIssue;
                    break;
                }
                case 5: {
                    TrafficIssue.ConstructionIssue trafficIssue = new TrafficIssue.ConstructionIssue(issueType);
                    mTrafficIssue = trafficIssue;
                    break;
                }
                case 6: {
                    TrafficIssue.WorkIssue trafficIssue = new TrafficIssue.WorkIssue(issueType);
                    mTrafficIssue = trafficIssue;
                    break;
                }
                case 7: {
                    TrafficIssue.EventIssue trafficIssue = new TrafficIssue.EventIssue(issueType);
                    mTrafficIssue = trafficIssue;
                    break;
                }
                case 8: {
                    TrafficIssue.WeatherIssue trafficIssue = new TrafficIssue.WeatherIssue(issueType);
                    mTrafficIssue = trafficIssue;
                    break;
                }
                case 9: {
                    TrafficIssue.DisasterIssue trafficIssue = new TrafficIssue.DisasterIssue(issueType);
                    mTrafficIssue = trafficIssue;
                    break;
                }
                default:
                    // Other kinds fall back to the base class: 10 resolves to EARTHQUAKE, 14 to
                    // OTHER, and an unmatched number such as 11 to UNKNOWN.
                    mTrafficIssue = new TrafficIssue(issueType);
                    break;
            }
        }

        mTrafficRegulationHeadPointName = headPointName;
        mTrafficRegulationHeadRoadNumbering = headPointRoadNumbering;
        mTrafficRegulationTailPointName = tailPointName;
        mTrafficRegulationTailRoadNumbering = tailPointRoadNumbering;
    }

    /**
     * 規制区間距離を取得する.
     *
     * @return 規制区間距離
     */
    public int getRegulationDistance() {
        // Returns the section length exactly as passed to the constructor.
        return mRegulationDistance;
    }

    /**
     * 交通規制区間の転換点までの距離を取得する.
     *
     * @return 交通規制区間の転換点までの距離
     */
    public int getDistanceFromGp() {
        // Returns the distance exactly as passed to the constructor.
        return mDistanceFromGp;
    }

    /**
     * 交通規制情報を取得する.
     *
     * @return 交通規制情報.
     */
    public TrafficRegulation getTrafficRegulation() {
        // Returns null when the constructor got a negative regulationType; otherwise both the
        // object's runtime class and its type field reflect the kind.
        return mTrafficRegulation;
    }

    /**
     * 交通事象規制情報を取得する.
     *
     * @return 交通事象規制情報.
     */
    public TrafficIssue getTrafficIssue() {
        // Returns null when issueType was negative.
        return mTrafficIssue;
    }

    /**
     * 交通規制区間の交通規制地点の先端の地点位置の名称を取得する.
     *
     * @return 交通規制区間の交通規制地点の先端の地点位置の名称
     */
    public NTGuideName getTrafficRegulationHeadPointName() {
        // Returns the same reference the constructor received, which may be null.
        return mTrafficRegulationHeadPointName;
    }

    /**
     * 交通規制区間の交通規制地点の先端の地点位置の路線名を取得する.
     *
     * @return 交通規制区間の交通規制地点の先端の地点位置の路線名
     */
    public NTGuideName getTrafficRegulationHeadRoadNumbering() {
        return mTrafficRegulationHeadRoadNumbering;
    }

    /**
     * 交通規制区間の交通規制地点の末端の地点位置の名称を取得する.
     *
     * @return 交通規制区間の交通規制地点の末端の地点位置の名称
     */
    public NTGuideName getTrafficRegulationTailPointName() {
        return mTrafficRegulationTailPointName;
    }

    /**
     * 交通規制区間の交通規制地点の末端の地点位置の路線名を取得する.
     *
     * @return 交通規制区間の交通規制地点の末端の地点位置の路線名
     */
    public NTGuideName getTrafficRegulationTailRoadNumbering() {
        // Like the other three name getters, returns the stored reference without copying it.
        return mTrafficRegulationTailRoadNumbering;
    }

}
