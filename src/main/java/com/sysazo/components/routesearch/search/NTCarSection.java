/*
 * Holds the car-specific search conditions of one route section on top of the general section
 * state kept by NTRouteSection. These include route priorities, avoidance and restriction levels,
 * vehicle size and speed limits, road id filters, traffic times and several per-feature flags.
 * Most members are plain accessors over private fields; the parts that need care are the copy path
 * and the via-spot bookkeeping. Copying goes through setSectionInfo or setSectionInfoForResult,
 * which each run the base-class copy first and then setCarInfo. The via-spot overrides keep
 * mViaIndividualPriorities paired one-to-one with the base class's via spots, and setCarInfo
 * relies on that pairing when it copies slots.
 */
package com.sysazo.components.routesearch.search;

import android.text.TextUtils;

import com.sysazo.components.routesearch.route.NTCarRouteSummary;
import com.sysazo.components.routesearch.route.RouteSpotGroup;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class NTCarSection extends NTRouteSection {

    private static final String TAG = "NTCarSection";

    /**
     * Option level for traffic-jam avoidance. getValue exposes the fixed int code given to each
     * constant, and setRerouteSearchIdentifier maps an int back to a constant by matching these
     * codes.
     */
    public enum JamAvoidance implements RouteSectionOption {
        DEFAULT(0), NONE(1), MUCH(2);
        public final int value;

        JamAvoidance(final int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Uses the same int-code pattern as JamAvoidance; a new section starts at UNUSED.
     */
    public enum AlwaysAvoidance implements RouteSectionOption {
        UNUSED(0),
        NORMAL(1),
        MUCH(2);
        public final int value;

        AlwaysAvoidance(final int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Int-coded option; a new section starts at NONE.
     */
    public enum WidePriority implements RouteSectionOption {
        NONE(0),
        STANDARD(1),
        ACTIVELY(2);

        public final int value;

        WidePriority(final int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Int-coded option whose codes run in the reverse direction from most of the other enums here:
     * STRONG is 0 and NONE is 2. A new section starts at STRONG.
     */
    public enum UnwarrantedRoadRestriction implements RouteSectionOption {
        STRONG(0),
        WEAK(1),
        NONE(2);

        public final int value;

        UnwarrantedRoadRestriction(final int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Int-coded option with the same 0 to 2 codes as WidePriority; a new section starts at NONE.
     */
    public enum Zone30Restriction implements RouteSectionOption {
        NONE(0),
        STANDARD(1),
        ACTIVELY(2);

        public final int value;

        Zone30Restriction(final int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Int-coded option; a new section starts at NONE, code 0.
     */
    public enum RailCrossingConsideration implements RouteSectionOption {
        NONE(0),
        REQUIRED_TIME(1),
        AVOIDANCE(2);

        public final int value;

        RailCrossingConsideration(final int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Vehicle dimension and weight limits. Every limit starts at -1 until a caller assigns it, and
     * only hasTrailer is fixed at construction.
     */
    public static final class CarSpec implements Serializable {
        public int maxHeight = -1;
        public int maxWidth = -1;
        public int maxLength = -1;
        public int maxWeight = -1;
        public int maxAxleWeight = -1;
        public int maxLoad = -1;
        public final boolean hasTrailer;

        public CarSpec(final boolean hasTrailer) {
            this.hasTrailer = hasTrailer;
        }

        /**
         * Copies all seven fields, so setCarInfo can give each section its own CarSpec. As a
         * result, later edits to one section's limits do not reach the other section.
         */
        public CarSpec(CarSpec spec) {
            this.maxHeight = spec.maxHeight;
            this.maxWidth = spec.maxWidth;
            this.maxLength = spec.maxLength;
            this.maxWeight = spec.maxWeight;
            this.maxAxleWeight = spec.maxAxleWeight;
            this.maxLoad = spec.maxLoad;
            this.hasTrailer = spec.hasTrailer;
        }
    }

    /**
     * These defaults apply to a section built with the no-argument constructor; the copy
     * constructor overwrites them through setCarInfo.
     */
    private JamAvoidance mJamAvoidance = JamAvoidance.DEFAULT;
    private AlwaysAvoidance mAlways = AlwaysAvoidance.UNUSED;
    private boolean mSmartIC;
    private boolean mETC;
    private boolean mFerry;
    private boolean mTandem;
    private int mForceStraight = 0;
    private int mFuel = 0;
    /**
     * Both toll ids start at -1 and are only written together, through setTollID.
     */
    private int mTollGateID = -1;
    private int mTollRoadID = -1;
    /**
     * The Date fields are held by reference. Setters and setCarInfo share the caller's instance,
     * while updateMainNetTime stores a clone instead.
     */
    private Date mTrafficTime;
    private Date mMainNetTime;
    private Date mCurrentMainNetTime;
    private int mDepth = 0;
    private int mEnableByway = 0;
    /**
     * Null until setCarSpec is called or a copy brings one in.
     */
    private CarSpec mCarSpec;
    private VehicleSizeType mCarType = VehicleSizeType.STANDARD;
    private TollVehicleType mTollSegment = TollVehicleType.STANDARD;
    private int mExpressMaxSpeed;
    private int mOrdinaryMaxSpeed;
    /**
     * Starts at -1, unlike the two max-speed fields, which start at 0.
     */
    private int mVehicleSpeed = -1;
    private WidePriority mWidePriority = WidePriority.NONE;
    private boolean mIsBeginnerModeEnable;
    private UnwarrantedRoadRestriction mUnwarrantedRoadRestriction = UnwarrantedRoadRestriction.STRONG;
    private RouteSearchThresholds mRoadAlert;
    private Zone30Restriction mZone30Restriction = Zone30Restriction.NONE;
    /**
     * The used and unused road id sets are independent; nothing here stops an id from being in
     * both.
     */
    private final Set<Integer> mUsedRoadIdSet = new HashSet<>();
    private final Set<Integer> mUnusedRoadIdSet = new HashSet<>();
    private final EnumSet<RoadPassageType> mCarRouteAdditionalInfo = EnumSet.noneOf(RoadPassageType.class);

    private String mShapePointsId;
    private ReverseOption mShapePointsRestoreRouteDir = ReverseOption.NONE;

    private TimeLimitType mRestSpan = TimeLimitType.NONE;
    private RailCrossingConsideration mRailCrossingConsideration = RailCrossingConsideration.NONE;

    /**
     * Ordered list of route priorities. setEnabledPriority keeps it free of duplicates, while
     * setPriorityList and setCarInfo copy whatever the source holds.
     */
    private final List<CarRoutePriority> mPriorityList = new ArrayList<>();
    private CarRoutePriority mDestIndividualPriority;
    /**
     * Holds one slot per via spot, in via-spot order, where null means that via spot has no
     * individual priority. The addViaSpot, removeViaSpot and clearViaSpot overrides keep the two
     * sizes equal.
     */
    private final List<CarRoutePriority> mViaIndividualPriorities = new LinkedList<>();

    private CarSearchMode mRouteVariationMode = CarSearchMode.DEFAULT;
    private final EnumSet<RouteVariationCustomize> mRouteVariationCustomizes = EnumSet.noneOf(RouteVariationCustomize.class);

    /**
     * Defaults to 100. setRerouteReproducibility ignores negative values, so that setter never
     * stores a value below 0.
     */
    protected int mRerouteReproducibility = 100;

    private final Map<CarRoutePriority, CarPriorityAddInfo> mPriorityAddInfoMap = new HashMap<>();

    private ToggleOption mStreetParkingAvoidance = ToggleOption.NONE;

    /**
     * Holds only non-negative values because setElectricityConsumption drops negatives;
     * getElectricityConsumption reports an absent kind as -1.
     */
    private final Map<ElectricityKind, Integer> mElectricityConsumptions = new HashMap<>();
    private boolean mETCOnlyTollgateAvoidance;
    private final List<RouteTraceLink> mRouteTraceLinks = new ArrayList<>();

    private StudlessMode mTireType = StudlessMode.NONE;
    private RouteMountState mTireChainStatus = RouteMountState.NONE;

    private boolean mIsBywayRouteSection = false;

    private boolean mIsIncludeUnwarrantedRoadsInOriginalRoute;

    /**
     * Each stored value lies in 0 to 100, because setCongestionAvoidanceValues drops anything
     * else.
     */
    private final List<Integer> mCongestionAvoidanceValues = new ArrayList<>();

    private boolean mIsFloodingRiskPointAvoidance;

    private int mConsiderSpecialTrafficRegulations = 0;

    private boolean mIsOptimalWithoutDestinationEnabled;

    private boolean mIsTunnelAvoidance;

    private boolean mIsHeavyRainAvoidance;

    private final List<Date> mMultiSpecifyTimes = new ArrayList<>();

    private CostCalcType mOptimalSearchMode = CostCalcType.NORMAL;

    private boolean mIsOptimalSearchWaitTimeEnabled;

    public NTCarSection() {
    }

    /**
     * Copies through setSectionInfo, so the base-class state is copied first and the car fields
     * second.
     */
    public NTCarSection(final NTCarSection section) {
        setSectionInfo(section);
    }

    /**
     * Copies every car field from carSection into this section. Collections are cleared and
     * refilled, so this section keeps its own containers. However, their elements, the Date
     * fields, mRoadAlert and the map values are the same objects as in the source; only CarSpec is
     * duplicated.
     */
    private void setCarInfo(final NTCarSection carSection) {
        mJamAvoidance = carSection.mJamAvoidance;
        mAlways = carSection.mAlways;
        mSmartIC = carSection.mSmartIC;
        mETC = carSection.mETC;
        mFerry = carSection.mFerry;
        mTandem = carSection.mTandem;
        mForceStraight = carSection.mForceStraight;
        mFuel = carSection.mFuel;
        mTollGateID = carSection.mTollGateID;
        mTollRoadID = carSection.mTollRoadID;
        mTrafficTime = carSection.mTrafficTime;
        mCarType = carSection.mCarType;
        mTollSegment = carSection.mTollSegment;
        mMainNetTime = carSection.mMainNetTime;
        mCurrentMainNetTime = carSection.mCurrentMainNetTime;
        mPriorityList.clear();
        mPriorityList.addAll(carSection.mPriorityList);
        // When the source has no CarSpec, this section keeps its current one rather than being set
        // to null.
        if (carSection.mCarSpec != null) {
            mCarSpec = new CarSpec(carSection.mCarSpec);
        }
        mWidePriority = carSection.mWidePriority;
        mUnwarrantedRoadRestriction = carSection.mUnwarrantedRoadRestriction;
        mZone30Restriction = carSection.mZone30Restriction;
        mUsedRoadIdSet.clear();
        mUsedRoadIdSet.addAll(carSection.mUsedRoadIdSet);
        mUnusedRoadIdSet.clear();
        mUnusedRoadIdSet.addAll(carSection.mUnusedRoadIdSet);
        mCarRouteAdditionalInfo.clear();
        mCarRouteAdditionalInfo.addAll(carSection.mCarRouteAdditionalInfo);
        mRestSpan = carSection.mRestSpan;
        mDestIndividualPriority = carSection.mDestIndividualPriority;
        mViaIndividualPriorities.clear();
        // Copies the source's last getViaSpotCount() slots so they line up with this section's via
        // spots. Example: if the source has 5 via spots and this section has 3, previousSize is 2,
        // so source slots 2, 3 and 4 go to 0, 1 and 2. With equal counts previousSize is 0 and
        // every slot copies in order.
        final int previousSize = carSection.getViaSpotCount() - getViaSpotCount();
        for (int i = 0; i < getViaSpotCount(); i++) {
            mViaIndividualPriorities.add(carSection.mViaIndividualPriorities.get(previousSize + i));
        }
        mDepth = carSection.mDepth;
        mEnableByway = carSection.mEnableByway;
        mIsBeginnerModeEnable = carSection.mIsBeginnerModeEnable;
        mExpressMaxSpeed = carSection.mExpressMaxSpeed;
        mOrdinaryMaxSpeed = carSection.mOrdinaryMaxSpeed;
        mVehicleSpeed = carSection.mVehicleSpeed;
        mRoadAlert = carSection.mRoadAlert;
        mShapePointsId = carSection.mShapePointsId;
        mShapePointsRestoreRouteDir = carSection.mShapePointsRestoreRouteDir;
        mRailCrossingConsideration = carSection.mRailCrossingConsideration;
        mRouteVariationMode = carSection.mRouteVariationMode;
        mRouteVariationCustomizes.clear();
        mRouteVariationCustomizes.addAll(carSection.mRouteVariationCustomizes);
        mRerouteReproducibility = carSection.mRerouteReproducibility;
        mPriorityAddInfoMap.clear();
        mPriorityAddInfoMap.putAll(carSection.mPriorityAddInfoMap);
        mStreetParkingAvoidance = carSection.mStreetParkingAvoidance;
        mElectricityConsumptions.clear();
        mElectricityConsumptions.putAll(carSection.mElectricityConsumptions);
        mETCOnlyTollgateAvoidance = carSection.mETCOnlyTollgateAvoidance;
        mRouteTraceLinks.clear();
        mRouteTraceLinks.addAll(carSection.mRouteTraceLinks);
        mIsIncludeUnwarrantedRoadsInOriginalRoute = carSection.mIsIncludeUnwarrantedRoadsInOriginalRoute;
        mTireType = carSection.mTireType;
        mTireChainStatus = carSection.mTireChainStatus;
        mIsBywayRouteSection = carSection.mIsBywayRouteSection;
        mCongestionAvoidanceValues.clear();
        mCongestionAvoidanceValues.addAll(carSection.mCongestionAvoidanceValues);
        mIsFloodingRiskPointAvoidance = carSection.mIsFloodingRiskPointAvoidance;
        mConsiderSpecialTrafficRegulations = carSection.mConsiderSpecialTrafficRegulations;
        mIsOptimalWithoutDestinationEnabled = carSection.mIsOptimalWithoutDestinationEnabled;
        mIsTunnelAvoidance = carSection.mIsTunnelAvoidance;
        mIsHeavyRainAvoidance = carSection.mIsHeavyRainAvoidance;
        mMultiSpecifyTimes.clear();
        mMultiSpecifyTimes.addAll(carSection.mMultiSpecifyTimes);
        mOptimalSearchMode = carSection.mOptimalSearchMode;
        mIsOptimalSearchWaitTimeEnabled = carSection.mIsOptimalSearchWaitTimeEnabled;
    }

    public JamAvoidance getJamAvoidance() {
        return mJamAvoidance;
    }

    public void setJamAvoidance(final JamAvoidance jamAvoidance) {
        this.mJamAvoidance = jamAvoidance;
    }

    public AlwaysAvoidance getAlways() {
        return mAlways;
    }

    public void setAlways(final AlwaysAvoidance always) {
        this.mAlways = always;
    }

    public boolean getSmartIC() {
        return mSmartIC;
    }

    public void setSmartIC(final boolean smartIc) {
        this.mSmartIC = smartIc;
    }

    public boolean getETC() {
        return mETC;
    }

    public void setETC(final boolean etc) {
        this.mETC = etc;
    }

    public boolean getFerry() {
        return mFerry;
    }

    public void setFerry(final boolean ferry) {
        this.mFerry = ferry;
    }

    public boolean getTandem() {
        return mTandem;
    }

    public void setTandem(final boolean tandem) {
        this.mTandem = tandem;
    }

    public int getFuel() {
        return mFuel;
    }

    public void setFuel(final int fuel) {
        this.mFuel = fuel;
    }

    public int getTollGateID() {
        return mTollGateID;
    }

    public int getTollRoadID() {
        return mTollRoadID;
    }

    public void setTollID(final int gate, final int road) {
        mTollGateID = gate;
        mTollRoadID = road;
    }

    public Date getTrafficTime() {
        return mTrafficTime;
    }

    public void setTrafficTime(final Date trafficTime) {
        mTrafficTime = trafficTime;
    }

    public Date getMainNetTime() {
        return mMainNetTime;
    }

    public Date getCurrentMainNetTime() {
        return mCurrentMainNetTime;
    }

    public void setCurrentMainNetTime(final Date mainNetTime) {
        mCurrentMainNetTime = mainNetTime;
    }

    /**
     * Copies the pending current time into the main time as a clone, so later changes to the Date
     * given to setCurrentMainNetTime do not alter it. If no current time is set, the main time is
     * left as it was.
     */
    public void updateMainNetTime() {
        if (mCurrentMainNetTime != null) {
            mMainNetTime = (Date) mCurrentMainNetTime.clone();
        }
    }

    public int getForceStraight() {
        return mForceStraight;
    }

    public void setForceStraight(final int straight) {
        this.mForceStraight = straight;
    }

    public VehicleSizeType getCarType() {
        return mCarType;
    }

    public void setCarType(final VehicleSizeType carType) {
        this.mCarType = carType;
    }

    public TollVehicleType getTollSegment() {
        return mTollSegment;
    }

    public void setTollSegment(final TollVehicleType segment) {
        this.mTollSegment = segment;
    }

    /**
     * Collapses the priority list into one int. A list containing VARIATION_ROUTE or more than one
     * priority gives -1, a single priority gives its value, and an empty list gives 0. Example:
     * [EXPRESS] returns EXPRESS.getValue(), while [DEFAULT, EXPRESS] returns -1.
     */
    @Override
    @Deprecated
    public int getPriority() {
        if (mPriorityList.contains(CarRoutePriority.VARIATION_ROUTE)) {
            return -1;
        } else {
            int size = mPriorityList.size();
            if (size == 1) {
                return mPriorityList.get(0).getValue();
            } else if (size > 1) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Works as the inverse of getPriority: -1 expands to DEFAULT, EXPRESS and FREE in that order,
     * and any other value becomes the single priority that CarRoutePriority.fromValue returns. A
     * -1 round trip holds because the three-entry list reads back as -1, but whatever list the
     * section held before is replaced.
     */
    @Override
    @Deprecated
    public void setPriority(final int priority) {
        mPriorityList.clear();
        if (priority == -1) {
            mPriorityList.add(CarRoutePriority.DEFAULT);
            mPriorityList.add(CarRoutePriority.EXPRESS);
            mPriorityList.add(CarRoutePriority.FREE);
        } else {
            mPriorityList.add(CarRoutePriority.fromValue(priority));
        }
    }

    /**
     * Returns the live list, so a caller's changes alter this section's priorities directly.
     */
    public List<CarRoutePriority> getPriorityList() {
        return mPriorityList;
    }

    public boolean isEnabledPriority(final CarRoutePriority priority) {
        return mPriorityList.contains(priority);
    }

    /**
     * Enabling appends at the end only when the priority is absent, so no duplicate is added here.
     * Disabling removes the first occurrence through List.remove(Object).
     */
    public void setEnabledPriority(final CarRoutePriority priority, final boolean isEnable) {
        if (isEnable) {
            if (!mPriorityList.contains(priority)) {
                mPriorityList.add(priority);
            }
        } else {
            mPriorityList.remove(priority);
        }
    }

    /**
     * Replaces the contents rather than the list object, so references from getPriorityList stay
     * valid. Duplicates in the argument are kept.
     */
    public void setPriorityList(List<CarRoutePriority> priorityList) {
        mPriorityList.clear();
        mPriorityList.addAll(priorityList);
    }

    public CarSpec getCarSpec() {
        return mCarSpec;
    }

    /**
     * Stores the caller's CarSpec by reference; only setCarInfo makes a copy.
     */
    public void setCarSpec(final CarSpec carSpec) {
        this.mCarSpec = carSpec;
    }

    public int getExpressMaxSpeed() {
        return mExpressMaxSpeed;
    }

    public void setExpressMaxSpeed(final int expressMaxSpeed) {
        this.mExpressMaxSpeed = expressMaxSpeed;
    }

    public int getOrdinaryMaxSpeed() {
        return mOrdinaryMaxSpeed;
    }

    public void setOrdinaryMaxSpeed(final int ordinaryMaxSpeed) {
        this.mOrdinaryMaxSpeed = ordinaryMaxSpeed;
    }

    public WidePriority getWidePriority() {
        return mWidePriority;
    }

    public void setWidePriority(final WidePriority widePriority) {
        mWidePriority = widePriority;
    }

    public UnwarrantedRoadRestriction getUnwarrantedRoadRestriction() {
        return mUnwarrantedRoadRestriction;
    }

    public void setUnwarrantedRoadRestriction(final UnwarrantedRoadRestriction restriction) {
        mUnwarrantedRoadRestriction = restriction;
    }

    public Zone30Restriction getZone30Restriction() {
        return mZone30Restriction;
    }

    public void setZone30Restriction(final Zone30Restriction restriction) {
        mZone30Restriction = restriction;
    }

    /**
     * Returns the live set, so callers can edit it directly.
     */
    public Set<Integer> getUsedRoadIdSet() {
        return mUsedRoadIdSet;
    }

    /**
     * Replaces the contents; duplicate ids in the collection collapse into one entry.
     */
    public void setUsedRoadIdSet(final Collection<Integer> idSet) {
        clearUsedRoadIdSet();
        mUsedRoadIdSet.addAll(idSet);
    }

    /**
     * Boxes each int before insertion; ids already present stay as they are.
     */
    public void addUsedRoadIdSet(final int... idSet) {
        for (Integer i : idSet) {
            mUsedRoadIdSet.add(i);
        }
    }

    public void removeUsedRoadIdSet(final int... idSet) {
        for (Integer i : idSet) {
            mUsedRoadIdSet.remove(i);
        }
    }

    public void clearUsedRoadIdSet() {
        mUsedRoadIdSet.clear();
    }

    /**
     * Returns the live set, with the same contract as getUsedRoadIdSet.
     */
    public Set<Integer> getUnusedRoadIdSet() {
        return mUnusedRoadIdSet;
    }

    public void setUnusedRoadIdSet(final Collection<Integer> idSet) {
        clearUnusedRoadIdSet();
        mUnusedRoadIdSet.addAll(idSet);
    }

    public void addUnusedRoadIdSet(final int... idSet) {
        for (Integer i : idSet) {
            mUnusedRoadIdSet.add(i);
        }
    }

    public void removeUnusedRoadIdSet(final int... idSet) {
        for (Integer i : idSet) {
            mUnusedRoadIdSet.remove(i);
        }
    }

    public void clearUnusedRoadIdSet() {
        mUnusedRoadIdSet.clear();
    }

    public EnumSet<RoadPassageType> getEnabledRouteAdditionalInfo() {
        return mCarRouteAdditionalInfo;
    }

    public void setEnabledRouteAdditionalInfo(final EnumSet<RoadPassageType> enabledRouteAdditionalInfo) {
        clearEnabledRouteAdditionalInfo();
        mCarRouteAdditionalInfo.addAll(enabledRouteAdditionalInfo);
    }

    /**
     * Skips null entries in the varargs, since an EnumSet does not accept null elements.
     */
    public void addEnabledRouteAdditionalInfo(final RoadPassageType... additionalInfo) {
        for (RoadPassageType additionalInfoItem : additionalInfo) {
            if (additionalInfoItem != null) {
                mCarRouteAdditionalInfo.add(additionalInfoItem);
            }
        }
    }

    public void removeEnabledRouteAdditionalInfo(final RoadPassageType... additionalInfo) {
        for (RoadPassageType additionalInfoItem : additionalInfo) {
            if (additionalInfoItem != null) {
                mCarRouteAdditionalInfo.remove(additionalInfoItem);
            }
        }
    }

    public void clearEnabledRouteAdditionalInfo() {
        mCarRouteAdditionalInfo.clear();
    }

    public TimeLimitType getRestSpan() {
        return mRestSpan;
    }

    public void setRestSpan(final TimeLimitType restSpan) {
        mRestSpan = restSpan;
    }

    public RailCrossingConsideration getRailCrossingConsideration() {
        return mRailCrossingConsideration;
    }

    public void setRailCrossingConsideration(final RailCrossingConsideration railCrossingConsideration) {
        this.mRailCrossingConsideration = railCrossingConsideration;
    }

    /**
     * Null when no destination-specific priority is set, including after
     * removeDestinationIndividualPriority.
     */
    public CarRoutePriority getDestinationIndividualPriority() {
        return mDestIndividualPriority;
    }

    public void setDestinationIndividualPriority(final CarRoutePriority destPriority) {
        this.mDestIndividualPriority = destPriority;
    }

    public void removeDestinationIndividualPriority() {
        this.mDestIndividualPriority = null;
    }

    /**
     * Returns null both for an index at or past the end and for a via spot whose slot holds no
     * priority.
     */
    public CarRoutePriority getViaIndividualPriority(final int index) {
        if (mViaIndividualPriorities.size() <= index) {
            return null;
        }
        return mViaIndividualPriorities.get(index);
    }

    /**
     * Only overwrites an existing slot. An index at or past the end returns false and adds
     * nothing, because slots are created only by addViaSpot.
     */
    public boolean setViaIndividualPriority(final CarRoutePriority viaPriority, final int index) {
        if (mViaIndividualPriorities.size() <= index) {
            return false;
        }
        mViaIndividualPriorities.set(index, viaPriority);
        return true;
    }

    /**
     * Sets the slot to null instead of removing it, so the list stays aligned with the via spots.
     * Removing the via spot itself is done by removeViaSpot.
     */
    public boolean removeViaIndividualPriority(final int index) {
        if (mViaIndividualPriorities.size() <= index) {
            return false;
        }
        mViaIndividualPriorities.set(index, null);
        return true;
    }

    /**
     * Nulls every slot while keeping the list length equal to the via-spot count.
     */
    public void clearAllViaIndividualPriorities() {
        int length = mViaIndividualPriorities.size();
        for (int priority = 0; priority < length; priority++) {
            mViaIndividualPriorities.set(priority, null);
        }
    }

    public int getDepth() {
        return mDepth;
    }

    /**
     * Loads the search conditions recorded in a car route summary. The priority list becomes
     * exactly one priority, and depth, jam avoidance, byway use and congestion avoidance are taken
     * from the identifier.
     */
    public void setRerouteSearchIdentifier(final NTCarRouteSummary.CarSearchIdentifier identifier) {
        mPriorityList.clear();
        mPriorityList.add(CarRoutePriority.fromValue(identifier.getPriority()));
        mDepth = identifier.getDepth();
        int jam = identifier.getJamAvoidance();
        JamAvoidance jamAvoidance = null;
        // Searches linearly for the constant whose code matches; an unknown code leaves the
        // current jam avoidance unchanged.
        for (JamAvoidance avoidance : JamAvoidance.values()) {
            if (jam == avoidance.getValue()) {
                jamAvoidance = avoidance;
                break;
            }
        }
        if (jamAvoidance != null) {
            setJamAvoidance(jamAvoidance);
        }
        mEnableByway = identifier.getEnableByway();
        // Scales to a 0 to 100 integer by truncation, so 0.5 gives 50 but 0.29 gives 28, because
        // 0.29 * 100.0 is 28.999999999999996 in double arithmetic. A result outside 0 to 100 is
        // dropped by setCongestionAvoidanceValues, which leaves the list empty since that method
        // clears it first.
        setCongestionAvoidanceValues((int) (identifier.getCongestionAvoidance() * 100.0));
    }

    /**
     * @return 一般道使用可否
     */
    public int getEnableByway() {
        return mEnableByway;
    }

    public boolean isBeginnerModeEnable() {
        return mIsBeginnerModeEnable;
    }

    public void setBeginnerModeEnable(final boolean isEnable) {
        mIsBeginnerModeEnable = isEnable;
    }

    public int getVehicleSpeed() {
        return mVehicleSpeed;
    }

    public void setVehicleSpeed(final int vehicleSpeed) {
        mVehicleSpeed = vehicleSpeed;
    }

    public RouteSearchThresholds getRoadAlert() {
        return mRoadAlert;
    }

    public void setRoadAlert(final RouteSearchThresholds roadAlertInfo) {
        if (roadAlertInfo != null) {
            // null以外の値は無視される
            return;
        }
        this.mRoadAlert = roadAlertInfo;
    }

    /**
     * A null or empty id returns early, leaving both the id and the direction unchanged, so
     * routeDir is stored only together with a usable id.
     */
    public void setRestoreRouteShapePoints(final String shapePointsId, final ReverseOption routeDir) {
        if (TextUtils.isEmpty(shapePointsId)) {
            return;
        }
        mShapePointsId = shapePointsId;
        mShapePointsRestoreRouteDir = routeDir;
    }

    /**
     * Resets both fields to their initial values together.
     */
    public void clearRestoreRouteShapePoints() {
        mShapePointsId = null;
        mShapePointsRestoreRouteDir = ReverseOption.NONE;
    }

    public String getShapePointsId() {
        return mShapePointsId;
    }

    public ReverseOption getShapePointsRestoreRouteDir() {
        return mShapePointsRestoreRouteDir;
    }

    public CarSearchMode getRouteVariationMode() {
        return mRouteVariationMode;
    }

    public void setRouteVariationMode(CarSearchMode mode) {
        mRouteVariationMode = mode;
    }

    public EnumSet<RouteVariationCustomize> getRouteVariationCustomizes() {
        return mRouteVariationCustomizes;
    }

    /**
     * Clears first and then adds through addRouteVariationCustomize, so the result matches the
     * given set.
     */
    public void setRouteVariationCustomizes(EnumSet<RouteVariationCustomize> customizes) {
        clearRouteVariationCustomizes();
        addRouteVariationCustomize(customizes.toArray(new RouteVariationCustomize[0]));
    }

    public void addRouteVariationCustomize(final RouteVariationCustomize... routeVariationCustomize) {
        for (RouteVariationCustomize customize : routeVariationCustomize) {
            if (customize != null) {
                mRouteVariationCustomizes.add(customize);
            }
        }
    }

    public void removeRouteVariationCustomize(final RouteVariationCustomize... routeVariationCustomize) {
        for (RouteVariationCustomize customize : routeVariationCustomize) {
            if (customize != null) {
                mRouteVariationCustomizes.remove(customize);
            }
        }
    }

    public void clearRouteVariationCustomizes() {
        mRouteVariationCustomizes.clear();
    }

    /**
     * Negative values are ignored and keep the previous value; 0 is accepted.
     */
    public void setRerouteReproducibility(int reproducibility) {
        if (reproducibility >= 0) {
            mRerouteReproducibility = reproducibility;
        }
    }

    public int getRerouteReproducibility() {
        return mRerouteReproducibility;
    }

    /**
     * Null when no info is mapped for the priority.
     */
    public CarPriorityAddInfo getRouteSearchPriorityAddInfo(CarRoutePriority priority) {
        return mPriorityAddInfoMap.get(priority);
    }

    public void setRouteSearchPriorityAddInfo(CarRoutePriority priority, CarPriorityAddInfo addInfo) {
        mPriorityAddInfoMap.put(priority, addInfo);
    }

    /**
     * True only when a non-null value was mapped and removed; a key mapped to null also gives
     * false.
     */
    public boolean removeRouteSearchPriorityAddInfo(CarRoutePriority priority) {
        return (mPriorityAddInfoMap.remove(priority) != null);
    }

    public void clearAllRouteSearchPriorityAddInfo() {
        mPriorityAddInfoMap.clear();
    }

    public ToggleOption getStreetParkingAvoidance() {
        return mStreetParkingAvoidance;
    }

    public void setStreetParkingAvoidance(ToggleOption parkingAvoidance) {
        mStreetParkingAvoidance = parkingAvoidance;
    }

    /**
     * Returns -1 for a kind with no entry, and since negatives are never stored, -1 always means
     * absent. Example: with no prior entry, setElectricityConsumption(kind, -5) still leaves this
     * returning -1, while setting 0 makes it return 0.
     */
    public int getElectricityConsumption(final ElectricityKind kind) {
        if (mElectricityConsumptions.containsKey(kind)) {
            return mElectricityConsumptions.get(kind);
        }
        return -1;
    }

    public void setElectricityConsumption(final ElectricityKind kind, final int value) {
        if (value >= 0) {
            mElectricityConsumptions.put(kind, value);
        }
    }

    public void clearElectricityConsumption(final ElectricityKind kind) {
        mElectricityConsumptions.remove(kind);
    }

    public void clearAllElectricityConsumption() {
        mElectricityConsumptions.clear();
    }

    public boolean isETCOnlyTollgateAvoidance() {
        return mETCOnlyTollgateAvoidance;
    }

    public void setETCOnlyTollgateAvoidance(final boolean etcOnlyTollgateAvoidance) {
        this.mETCOnlyTollgateAvoidance = etcOnlyTollgateAvoidance;
    }

    /**
     * Appends in argument order. Duplicates and repeated calls accumulate until
     * clearRouteTraceLinks or setRouteTraceLinks is called.
     */
    public void addRouteTraceLink(final RouteTraceLink... routeTraceLinks) {
        Collections.addAll(mRouteTraceLinks, routeTraceLinks);
    }

    public void clearRouteTraceLinks() {
        mRouteTraceLinks.clear();
    }

    /**
     * Returns a read-only view over the internal list; the view still reflects later adds and
     * clears made through this section.
     */
    public List<RouteTraceLink> getRouteTraceLinks() {
        return Collections.unmodifiableList(mRouteTraceLinks);
    }

    /**
     * Replaces the contents while keeping the same internal list, so views obtained earlier show
     * the new links.
     */
    public void setRouteTraceLinks(final List<RouteTraceLink> routeTraceLinks) {
        this.mRouteTraceLinks.clear();
        this.mRouteTraceLinks.addAll(routeTraceLinks);
    }

    /**
     * スタッドレスの使用設定を返します。
     *
     * @return スタッドレスの使用設定
     */
    public StudlessMode getTireType() {
        return mTireType;
    }

    /**
     * スタッドレス使用設定をセットします。
     *
     * @param tireType スタッドレスの使用設定
     */
    public void setTireType(final StudlessMode tireType) {
        this.mTireType = tireType;
    }

    /**
     * タイヤチェーン使用設定を返します。
     *
     * @return タイヤチェーンの使用設定
     */
    public RouteMountState getTireChainStatus() {
        return mTireChainStatus;
    }

    /**
     * タイヤチェーン使用設定をセットします。
     *
     * @param tireChain タイヤチェーンの使用設定
     */
    public void setTireChainStatus(final RouteMountState tireChain) {
        this.mTireChainStatus = tireChain;
    }

    /**
     * バイウェイ区間かどうかを返します。
     *
     * @return バイウェイ区間かどうか
     */
    public boolean isBywayRouteSection() {
        return mIsBywayRouteSection;
    }

    /**
     * バイウェイ区間かどうかを設定します。
     *
     * @param isBywayRouteSection バイウェイ区間かどうか
     */
    public void setBywayRouteSection(final boolean isBywayRouteSection) {
        mIsBywayRouteSection = isBywayRouteSection;
    }

    /**
     * Casts to NTCarSection, so passing any other NTRouteSection type throws ClassCastException.
     * The base-class copy runs first, then setCarInfo.
     */
    @Override
    public void setSectionInfoForResult(NTRouteSection section) {
        super.setSectionInfoForResult(section);
        setCarInfo((NTCarSection) section);
    }

    /**
     * Follows the same order as setSectionInfoForResult. setCarInfo reads this section's via-spot
     * count, so it runs after the base-class copy.
     */
    @Override
    public void setSectionInfo(NTRouteSection section) {
        super.setSectionInfo(section);
        setCarInfo((NTCarSection) section);
    }

    /**
     * Appends a null slot so each via spot has a matching individual-priority slot.
     */
    @Override
    public void addViaSpot(RouteSpotGroup spot) {
        super.addViaSpot(spot);
        mViaIndividualPriorities.add(null);
    }

    /**
     * Inserts the null slot at the same index as the via spot, so later slots shift together with
     * their spots.
     */
    @Override
    public void addViaSpot(int indexSpot, RouteSpotGroup spot) {
        super.addViaSpot(indexSpot, spot);
        mViaIndividualPriorities.add(indexSpot, null);
    }

    /**
     * Removes the slot only when the base class reports a removed via spot, so a rejected index
     * leaves both lists in step.
     */
    @Override
    public boolean removeViaSpot(int index) {
        if (super.removeViaSpot(index)) {
            mViaIndividualPriorities.remove(index);
            return true;
        }
        return false;
    }

    /**
     * Empties both lists together so their sizes stay equal.
     */
    @Override
    public void clearViaSpot() {
        super.clearViaSpot();
        mViaIndividualPriorities.clear();
    }

    /**
     * Every car section reports the same fixed transport type.
     */
    @Override
    public TransportMode getTransportType() {
        return TransportMode.CAR;
    }

    public boolean isIncludeUnwarrantedRoadsInOriginalRoute() {
        return mIsIncludeUnwarrantedRoadsInOriginalRoute;
    }

    public void setIncludeUnwarrantedRoadsInOriginalRoute(final boolean isIncludeUnwarrantedRoadsInOriginalRoute) {
        mIsIncludeUnwarrantedRoadsInOriginalRoute = isIncludeUnwarrantedRoadsInOriginalRoute;
    }

    /**
     * Returns a read-only view; values change only through setCongestionAvoidanceValues and
     * clearCongestionAvoidanceValues.
     */
    public List<Integer> getCongestionAvoidanceValues() {
        return Collections.unmodifiableList(mCongestionAvoidanceValues);
    }

    /**
     * 渋滞回避指標設定を指定する。不正な値は無視されます。
     *
     * @param values 渋滞回避設定値(0～100)
     */
    public void setCongestionAvoidanceValues(final int... values) {
        // Clears before filtering, so a call whose values are all out of range leaves the list
        // empty. Example: (20, 150, -1, 80) stores [20, 80]; the order and any duplicates of valid
        // values are kept.
        mCongestionAvoidanceValues.clear();
        for (int value : values) {
            if (value >= 0 && value <= 100) {
                mCongestionAvoidanceValues.add(value);
            }
        }
    }

    public void clearCongestionAvoidanceValues() {
        mCongestionAvoidanceValues.clear();
    }

    public boolean isFloodingRiskPointAvoidance() {
        return mIsFloodingRiskPointAvoidance;
    }

    public void setFloodingRiskPointAvoidance(final boolean isFloodingRiskPointAvoidance) {
        mIsFloodingRiskPointAvoidance = isFloodingRiskPointAvoidance;
    }

    public int getConsiderSpecialTrafficRegulations() {
        return mConsiderSpecialTrafficRegulations;
    }

    public void setConsiderSpecialTrafficRegulations(final int considerSpecialTrafficRegulations) {
        mConsiderSpecialTrafficRegulations = considerSpecialTrafficRegulations;
    }

    public boolean isOptimalWithoutDestinationEnabled() {
        return mIsOptimalWithoutDestinationEnabled;
    }

    /**
     * 現在地周辺の推奨ルートを取得するか否かを設定する。
     *
     * @param isOptimalWithoutDestinationEnabled true..有効にする false..無効にする
     */
    public void setOptimalWithoutDestinationEnabled(final boolean isOptimalWithoutDestinationEnabled) {
        mIsOptimalWithoutDestinationEnabled = isOptimalWithoutDestinationEnabled;
    }

    public boolean isTunnelAvoidance() {
        return mIsTunnelAvoidance;
    }

    /**
     * @param isTunnelAvoidance トンネル回避のON/OFF
     */
    public void setTunnelAvoidance(final boolean isTunnelAvoidance) {
        mIsTunnelAvoidance = isTunnelAvoidance;
    }

    public boolean isHeavyRainAvoidance() {
        return mIsHeavyRainAvoidance;
    }

    /**
     * @param isHeavyRainAvoidance 豪雨回避規制のON/OFF
     */
    public void setHeavyRainAvoidance(final boolean isHeavyRainAvoidance) {
        mIsHeavyRainAvoidance = isHeavyRainAvoidance;
    }

    /**
     * 複数指定時刻を設定する。
     *
     * @param multiSpecifyTimes 複数指定時刻リスト
     */
    public void setMultiSpecifyTimes(final List<Date> multiSpecifyTimes) {
        // Replaces the contents; the Date objects themselves are shared with the caller.
        mMultiSpecifyTimes.clear();
        mMultiSpecifyTimes.addAll(multiSpecifyTimes);
    }

    /**
     * Returns the live list, unlike getRouteTraceLinks and getCongestionAvoidanceValues.
     */
    public List<Date> getMultiSpecifyTimes() {
        return mMultiSpecifyTimes;
    }

    public CostCalcType getOptimalSearchMode() {
        return mOptimalSearchMode;
    }

    public void setOptimalSearchMode(CostCalcType mode) {
        mOptimalSearchMode = mode;
    }

    public boolean isOptimalSearchWaitTimeEnabled() {
        return mIsOptimalSearchWaitTimeEnabled;
    }

    /**
     * 最適探索の際に待ち時間を加算するか
     *
     * @param isOptimalSearchWaitTimeEnabled true 加算する
     */
    public void setOptimalSearchWaitTimeEnabled(final boolean isOptimalSearchWaitTimeEnabled) {
        mIsOptimalSearchWaitTimeEnabled = isOptimalSearchWaitTimeEnabled;
    }

}
