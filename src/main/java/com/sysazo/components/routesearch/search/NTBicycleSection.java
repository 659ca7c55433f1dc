/*
 * Holds the bicycle-specific route search settings on top of NTRouteSection. These are speed, an
 * ordered list of preferred road types, car-traffic avoidance priorities and level, cycling space
 * types, a round-route parameter, a shape-point restore id and direction, and the bicycle type.
 * The copy constructor, setSectionInfo and setSectionInfoForResult first let the base class copy
 * its part, then setBicycleInfo copies these fields. That requires the source to be an
 * NTBicycleSection. The deprecated getPriority and setPriority translate between one int and the
 * road-type list, and setRerouteSearchIdentifier rebuilds the list from a reroute identifier.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import com.sysazo.components.routesearch.route.NTBicycleRouteSummary;

import java.util.ArrayList;
import java.util.Collections;
import java.util.EnumSet;
import java.util.List;

public class NTBicycleSection extends NTRouteSection {

    @SuppressWarnings("unused")
    private static final String TAG = "NTBicycleSection";

    private int mSpeed = 13;
    private final List<RoadType> mPriorityList = new ArrayList<>();
    /**
     * Kept as a private EnumSet copy; the getter and setter both copy, so callers never hold this
     * instance.
     */
    private EnumSet<CyclingSpaceType> mUnrecognizedCyclingSpaces
            = EnumSet.noneOf(CyclingSpaceType.class);

    private RoundRouteParam mRoundRouteParam;
    private String mShapePointsId;
    private RouteDirection mShapePointsRestoreRouteDir = RouteDirection.NONE;

    private final List<RoadType> mCarTrafficAvoidancePriorities = new ArrayList<>();
    private int mCarTrafficAvoidanceLevel = 0;

    private VehicleType mBicycleType = VehicleType.NORMAL;

    public NTBicycleSection() {
        // DO NOTHING
    }

    /**
     * The Enum overloads cast to RoadType, so passing any other enum type throws
     * ClassCastException.
     */
    public boolean isEnabledPriority(Enum unused) {
        return isEnabledPriority((RoadType) unused);
    }

    public void setEnabledPriority(Enum unused, boolean isEnable) {
        setEnabledPriority((RoadType) unused, isEnable);
    }

    public boolean isEnabledPriority(RoadType unused) {
        return mPriorityList.contains(unused);
    }

    /**
     * Enabling a type twice keeps one entry. The list order is the order in which types were
     * enabled.
     */
    public void setEnabledPriority(RoadType unused, boolean enable) {
        if (enable) {
            if (!mPriorityList.contains(unused)) {
                mPriorityList.add(unused);
            }
        } else {
            mPriorityList.remove(unused);
        }
    }

    /**
     * Field initializers run before this body, so the lists exist when setSectionInfo fills them.
     */
    public NTBicycleSection(NTBicycleSection section) {
        setSectionInfo(section);
    }

    /**
     * The priority lists are cleared first, so copying into a section that already has entries
     * replaces them.
     */
    private void setBicycleInfo(NTBicycleSection section) {
        mSpeed = section.mSpeed;
        if (this.mPriorityList != null) {
            this.mPriorityList.clear();
            this.mPriorityList.addAll(section.mPriorityList);
        }
        // EnumSet.copyOf of an EnumSet works even when the source set is empty.
        this.mUnrecognizedCyclingSpaces = EnumSet.copyOf(section.mUnrecognizedCyclingSpaces);

        mShapePointsId = section.mShapePointsId;
        mShapePointsRestoreRouteDir = section.mShapePointsRestoreRouteDir;

        mCarTrafficAvoidancePriorities.clear();
        mCarTrafficAvoidancePriorities.addAll(section.mCarTrafficAvoidancePriorities);
        mCarTrafficAvoidanceLevel = section.mCarTrafficAvoidanceLevel;

        // The round-route parameter is rebuilt with new so the two sections do not share it; null
        // stays null.
        mRoundRouteParam = section.mRoundRouteParam != null
                ? new RoundRouteParam(section.mRoundRouteParam) : null;
        mBicycleType = section.mBicycleType;
    }

    public void clearCarTrafficAvoidance() {
        mCarTrafficAvoidancePriorities.clear();
        mCarTrafficAvoidanceLevel = 0;
    }

    /**
     * リストアルートの情報をクリア.
     */
    public void clearRestoreRouteShapePoints() {
        mShapePointsId = null;
        mShapePointsRestoreRouteDir = RouteDirection.NONE;
    }

    /**
     * 自転車の種類を取得.
     * @return 自転車の種類
     */
    public VehicleType getBicycleType() {
        return mBicycleType;
    }

    /**
     * 車両回避レベルを取得.
     * @return 車両回避レベル
     */
    public int getCarTrafficAvoidanceLevel() {
        return mCarTrafficAvoidanceLevel;
    }

    /**
     * 車両回避の優先設定をListとして取得.
     * @return 車両回避の優先設定
     */
    public List<RoadType> getCarTrafficAvoidancePriorities() {
        // A read-only view over the live list, so it reflects later changes made through
        // setCarTrafficAvoidance.
        return Collections.unmodifiableList(mCarTrafficAvoidancePriorities);
    }

    @Override
    @Deprecated
    public int getPriority() {
        // Empty list gives 6, one entry gives its value, and two or more give -1.
        int result = 6;
        // After setPriority(-1) the list holds seven entries, so this returns -1. After
        // setPriority(v) it holds one entry and returns that entry's value.
        int size = mPriorityList.size();
        if (size == 1) {
            return mPriorityList.get(0).value;
        }
        if (size > 1) {
            return -1;
        }
        return result;
    }

    /**
     * 優先設定を取得.
     * @return 優先設定
     */
    public List<RoadType> getPriorityList() {
        // Returns the live list, so a caller's changes alter this section's priorities directly.
        return mPriorityList;
    }

    /**
     * 周回コースの情報を取得.
     * @return 周回コースの情報.
     */
    public RoundRouteParam getRoundRouteParam() {
        return mRoundRouteParam;
    }

    /**
     * リストアルートで復元するIdを取得.
     */
    public String getShapePointsId() {
        return mShapePointsId;
    }

    /**
     * ShapePoint方向.
     */
    public RouteDirection getShapePointsRestoreRouteDir() {
        return mShapePointsRestoreRouteDir;
    }

    /**
     * 速度を取得.
     * @return 自転車の速度
     */
    public int getSpeed() {
        return mSpeed;
    }

    @Override
    public TransportMode getTransportType() {
        return TransportMode.BICYCLE;
    }

    /**
     * 未判定サイクリングスペース種別一覧を取得.
     * @return 未判定サイクリングスペース種別一覧
     */
    public EnumSet<CyclingSpaceType> getUnrecognizedCyclingSpaceTypes() {
        return EnumSet.copyOf(mUnrecognizedCyclingSpaces);
    }

    /**
     * 自転車の種類をセット.
     * @param value 自転車の種類
     */
    public void setBicycleType(VehicleType value) {
        // A null type is ignored and the previous type is kept.
        if (value != null) {
            mBicycleType = value;
        }
    }

    /**
     * 車両回避のパラメータをセット.
     * @param priority 車両回避の優先設定
     * @param level    車両回避レベル
     */
    public void setCarTrafficAvoidance(List<RoadType> priority, int level) {
        // Avoidance is cleared first. A null list then throws NullPointerException, leaving no
        // priorities and level 0.
        clearCarTrafficAvoidance();
        mCarTrafficAvoidancePriorities.addAll(priority);
        mCarTrafficAvoidanceLevel = level;
    }

    @Override
    @Deprecated
    public void setPriority(int value) {
        mPriorityList.clear();
        RoadType priority = RoadType.DEFAULT;
        // A value that matches no RoadType.value falls back to DEFAULT. For example, an unmatched
        // 99 stores [DEFAULT].
        if (value != -1) {
            for (RoadType list : RoadType.values()) {
                if (value == list.value) {
                    priority = list;
                    break;
                }
            }
            mPriorityList.add(priority);
        } else {
            mPriorityList.add(RoadType.FLAT);
            mPriorityList.add(RoadType.DISTANCE);
            mPriorityList.add(RoadType.AVENUE);
            mPriorityList.add(RoadType.ALLEY);
            mPriorityList.add(RoadType.SLOPE);
            mPriorityList.add(RoadType.CYCLING);
            // The matching loop is skipped for -1, so priority is still DEFAULT and becomes the
            // seventh entry.
            mPriorityList.add(priority);
        }
    }

    /**
     * 道路優先タイプListをセット.
     * @param priority 優先設定
     */
    public void setPriorityList(List<RoadType> priority) {
        mPriorityList.clear();
        // The caller's entries are copied in, so changing that list afterwards does not affect
        // this section.
        mPriorityList.addAll(priority);
    }

    /**
     * 再検索に必要な情報をを設定する.
     * @param identifier　再検索に必要な情報.
     */
    public void setRerouteSearchIdentifier(NTBicycleRouteSummary.BicycleSearchIdentifier identifier) {
        // The identifier must be non-null. The list ends with exactly one entry: the matching
        // RoadType, or DEFAULT when none matches.
        mPriorityList.clear();
        List<RoadType> list = mPriorityList;
        int priority = identifier.getPriority();
        RoadType roadType = RoadType.DEFAULT;
        for (RoadType rt : RoadType.values()) {
            if (priority == rt.value) {
                roadType = rt;
                break;
            }
        }
        list.add(roadType);
    }

    /**
     * 再検索用Rtポイントをセット.
     * @param shapePointsId       リストアルートで復元するIdを設定.
     * @param shapePointsRestoreRouteDir ShapePoint方向.
     */
    public void setRestoreRouteShapePoints(String shapePointsId,
            RouteDirection shapePointsRestoreRouteDir) {
        // A null or empty id is ignored and keeps the previous id and direction. The direction
        // itself is not checked and may be null.
        if (TextUtils.isEmpty(shapePointsId)) {
            return;
        }
        mShapePointsId = shapePointsId;
        mShapePointsRestoreRouteDir = shapePointsRestoreRouteDir;
    }

    /**
     * 周回コースの情報を指定.
     * @param roundRouteParam 周回コースの情報.
     */
    public void setRoundRouteParam(RoundRouteParam roundRouteParam) {
        // Stored as given, so the caller and this section share the same object until a copy
        // rebuilds it.
        mRoundRouteParam = roundRouteParam;
    }

    @Override
    public void setSectionInfo(NTRouteSection unused) {
        super.setSectionInfo(unused);
        // The base part is copied first. The argument must be an NTBicycleSection, or the cast
        // throws ClassCastException.
        setBicycleInfo((NTBicycleSection) unused);
    }

    @Override
    public void setSectionInfoForResult(NTRouteSection unused) {
        super.setSectionInfoForResult(unused);
        setBicycleInfo((NTBicycleSection) unused);
    }

    /**
     * 速度を設定.
     * @param speed 速度
     */
    public void setSpeed(int speed) {
        this.mSpeed = speed;
    }

    /**
     * 未判定サイクリングスペース種別一覧をセット.
     * コピーして保持する.
     * @param cyclingSpaces 未判定サイクリングスペース種別一覧
     */
    public void setUnrecognizedCyclingSpaceTypes(EnumSet<CyclingSpaceType> cyclingSpaces) {
        // A null argument throws NullPointerException from EnumSet.copyOf and keeps the old set.
        this.mUnrecognizedCyclingSpaces = EnumSet.copyOf(cyclingSpaces);
    }

}
