/*
 * Holds the walking options of one route section: avoidance levels for rain, stairs, elevators and
 * escalators, walking speed and its unit, pedestrian type, indoor routing, an ordered list of
 * route priorities, per-priority sun and shade flags, an optional round-route parameter and
 * whether a shade rate is output. Each enum exposes a numeric code through getValue. The priority
 * list and shade map are final and owned by the section. The copy constructor, setSectionInfo and
 * setSectionInfoForResult each run the parent copy first and then setWalkInfo, which refills them
 * from the source. The deprecated single-priority accessors map the list to one int and back.
 */
package com.sysazo.components.routesearch.search;

import com.sysazo.components.routesearch.route.NTWalkRouteSummary;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 徒歩区間クラス.<br>
 */
public class NTWalkSection extends NTRouteSection {

    private static final String TAG = "NTWalkSection";

    /**
     * 雨除け指定。
     */
    public enum RainAvoidance implements CodeValue {
        /**
         * MUCH is code 0 and STANDARD is code 1; STANDARD is the section's default.
         */
        MUCH(0),
        STANDARD(1); // 標準

        public final int value;

        RainAvoidance(int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return value;
        }
    }

    /**
     * 階段回避指定。
     */
    public enum StairsAvoidance implements CodeValue {
        /**
         * Here PROHIBITION is 0 and PRIORITY is 3, while ElevatorAvoidance and EscalatorAvoidance
         * put PROHIBITION at 3, so convert between these enums by name, not by code.
         */
        PROHIBITION(0),   // 禁止
        MUCH(1),
        STANDARD(2),      // 標準
        PRIORITY(3);      // 優先

        public final int value;

        StairsAvoidance(int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return value;
        }
    }

    /**
     * エレベータ回避優先度。
     */
    public enum ElevatorAvoidance implements CodeValue {
        /**
         * Same constants and codes as EscalatorAvoidance, so a value can be carried across by name
         * or by code.
         */
        MUCH(0),
        STANDARD(1),      // 通常
        PRIORITY(2),      // 優先
        PROHIBITION(3);   // 禁止

        public final int value;

        ElevatorAvoidance(int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return value;
        }
    }

    /**
     * エスカレータ回避優先度。
     */
    public enum EscalatorAvoidance implements CodeValue {
        MUCH(0),
        STANDARD(1),      // 通常
        PRIORITY(2),      // 優先
        PROHIBITION(3);   // 禁止

        public final int value;

        EscalatorAvoidance(int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return value;
        }
    }

    /**
     * 速度単位.
     */
    public enum SpeedUnit implements CodeValue {
        /**
         * KILOMETER, code 0, is the unit that setSpeed(int) applies.
         */
        KILOMETER(0),
        METER(1);

        public final int value;

        SpeedUnit(int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return value;
        }
    }

    /**
     * 歩行者種別
     */
    public enum PedestrianType implements CodeValue {
        NORMAL(0),           // 通常
        MANUAL_WHEELCHAIR(1),// 手動車いす
        ELECTRIC_WHEELCHAIR(2), // 電動車いす
        WEAK_SIGHT(3),       // 弱視
        BLIND(4),            // 全盲
        STROLLER(5),         // ベビーカー
        ELDERLY(6);          // 高齢者

        public final int value;

        PedestrianType(int value) {
            this.value = value;
        }

        @Override
        public final int getValue() {
            return value;
        }
    }

    /**
     * Every avoidance option starts at STANDARD; the copy paths overwrite all of them.
     */
    private RainAvoidance mRainAvoidance = RainAvoidance.STANDARD;
    private StairsAvoidance mStairsAvoidance = StairsAvoidance.STANDARD;
    private ElevatorAvoidance mElevator = ElevatorAvoidance.STANDARD;
    private EscalatorAvoidance mEscalator = EscalatorAvoidance.STANDARD;

    /**
     * Default walking speed is 5 in KILOMETER units.
     */
    private int mSpeed = 5;
    private SpeedUnit mSpeedUnit = SpeedUnit.KILOMETER;
    /**
     * Order follows the order in which priorities were added; the list is only cleared and
     * refilled, never replaced.
     */
    private final List<WalkRoutePriority> mPriorityList = new ArrayList<>(); // 探索優先順列。
    private PedestrianType mPedestrianType = PedestrianType.NORMAL;

    /**
     * Null until set; may stay null.
     */
    private RoundRouteParam mRoundRouteParam;
    /**
     * Keyed by priority independently of mPriorityList, so a flag can exist for a priority that is
     * not enabled.
     */
    private final Map<WalkRoutePriority, PriorityFlag> mShadeRouteParamMap = new HashMap<>(); // 日向・日陰の徒歩探索指定Map.
    private boolean mIsOutputShadeRate = false;

    /**
     * No initializer, so it starts as false.
     */
    private boolean mIndoorEnable;

    /**
     * コンストラクタ。
     */
    public NTWalkSection() {
        super();
    }

    /**
     * Field initializers run before this body and the parent's no-arg constructor runs implicitly,
     * so the list and map exist when setSectionInfo refills them.
     */
    public NTWalkSection(final NTWalkSection obj) {
        setSectionInfo(obj);
    }

    /**
     * 探索優先順を取得.<br>
     *
     * @return 探索優先順列を示すリスト
     */
    public List<WalkRoutePriority> getPriorityList() {
        // Returns the live list, not a copy; changes made through it change this section's
        // priorities.
        return mPriorityList;
    }

    /**
     * 歩行速度を指定.<br>
     * 速度単位は {@link SpeedUnit#KILOMETER} となる.<br>
     *
     * @param speed 歩行速度
     */
    public void setSpeed(final int speed) {
        // Always resets the unit to KILOMETER, even if METER was set before.
        setSpeed(speed, SpeedUnit.KILOMETER);
    }

    /**
     * 速度をセット.<br>
     *
     * @param speed 速度値.
     * @param unit 速度単位.
     */
    public void setSpeed(final int speed, final SpeedUnit unit) {
        mSpeed = speed;
        mSpeedUnit = unit;
    }

    /**
     * 指定の探索優先順が有効か.<br>
     *
     * @param priority 探索優先順
     * @return <code>true</code>は有効を示す<br>
     * <code>false</code>は無効を示す
     */
    public boolean isEnabledPriority(final WalkRoutePriority priority) {
        return mPriorityList.contains(priority);
    }

    /**
     * The cast throws ClassCastException for any enum other than WalkRoutePriority.
     */
    public boolean isEnabledPriority(final Enum priority) {
        return isEnabledPriority((WalkRoutePriority) priority);
    }

    /**
     * 探索優先順を設定する.<br>
     *
     * @param priority 探索優先順
     * @param enabled 有効/無効スイッチ.<br>
     * {@code true} 有効<br>
     * {@code false} 無効
     */
    public void setEnabledPriority(final WalkRoutePriority priority, final boolean enabled) {
        if (enabled) {
            // Enabling a priority that is already present does nothing, so this path adds no
            // duplicates; new entries go to the end, which fixes their order.
            if (!mPriorityList.contains(priority)) {
                mPriorityList.add(priority);
            }
        } else {
            // The enum argument selects List.remove(Object), not remove(int); a priority that is
            // absent leaves the list unchanged.
            mPriorityList.remove(priority);
        }
    }

    /**
     * The cast throws ClassCastException for any enum other than WalkRoutePriority.
     */
    public void setEnabledPriority(final Enum priority, final boolean enable) {
        setEnabledPriority((WalkRoutePriority) priority, enable);
    }

    /**
     * 歩行速度を取得.<br>
     *
     * @return 歩行速度
     */
    public int getSpeed() {
        return mSpeed;
    }

    /**
     * 歩行速度の単位を取得.
     *
     * @return 速度単位.
     */
    public SpeedUnit getSpeedUnit() {
        return mSpeedUnit;
    }

    /**
     * 屋内設定が有効かどうかを示す.<br>
     *
     * @return <code>true</code>は屋内設定が有効であることを示す<br>
     * <code>false</code>は屋内設定が無効であることを示す
     */
    public boolean isIndoorEnable() {
        return mIndoorEnable;
    }

    /**
     * 屋内設定を指定.<br>
     *
     * @param isIndoorEnable 屋内設定
     */
    public void setIndoorEnable(final boolean isIndoorEnable) {
        mIndoorEnable = isIndoorEnable;
    }

    public NTWalkSection.RainAvoidance getRainAvoidance() {
        return mRainAvoidance;
    }

    public void setRainAvoidance(final RainAvoidance rainAvoidance) {
        this.mRainAvoidance = rainAvoidance;
    }

    public NTWalkSection.StairsAvoidance getStairsAvoidance() {
        return mStairsAvoidance;
    }

    public void setStairsAvoidance(final StairsAvoidance stairsAvoidance) {
        this.mStairsAvoidance = stairsAvoidance;
    }

    public ElevatorAvoidance getElevator() {
        return mElevator;
    }

    public void setElevator(final ElevatorAvoidance elevator) {
        this.mElevator = elevator;
    }

    public EscalatorAvoidance getEscalator() {
        return mEscalator;
    }

    public void setEscalator(final EscalatorAvoidance escalator) {
        this.mEscalator = escalator;
    }

    public RoundRouteParam getRoundRouteParam() {
        return mRoundRouteParam;
    }

    public void setRoundRouteParam(final RoundRouteParam roundRouteParam) {
        this.mRoundRouteParam = roundRouteParam;
    }

    public PedestrianType getPedestrianType() {
        return mPedestrianType;
    }

    public void setPedestrianType(final PedestrianType pedestrianType) {
        this.mPedestrianType = pedestrianType;
    }

    /**
     * 日向・日陰な徒歩優先順を指定.<br>
     *
     * @param priority 徒歩優先順
     * @param flag 日向・日陰フラグ
     */
    public void setShadeRouteParam(final WalkRoutePriority priority, final PriorityFlag flag) {
        mShadeRouteParamMap.put(priority, flag);
    }

    /**
     * 日向・日陰な徒歩優先順を取得.<br>
     *
     * @param priority 徒歩優先順
     * @return priorityに対応する日向・日陰フラグ
     */
    public PriorityFlag getShadeRouteParam(final WalkRoutePriority priority) {
        return mShadeRouteParamMap.get(priority);
    }

    /**
     * 日向・日陰な徒歩優先順を削除.<br>
     *
     * @param priority 徒歩優先順
     * @return 削除された指定があった場合は<code>true</code>
     */
    public boolean removeShadeRouteParam(final WalkRoutePriority priority) {
        // True only if a non-null flag was stored; an entry put with a null flag is removed but
        // reports false.
        return mShadeRouteParamMap.remove(priority) != null;
    }

    /**
     * 日向・日陰な徒歩優先順を全て削除.<br>
     */
    public void clearShadeRouteParam() {
        mShadeRouteParamMap.clear();
    }

    /**
     * 日向出力可否指定の取得
     * @return 日向出力可否
     */
    public boolean isOutputShadeRate() {
        return mIsOutputShadeRate;
    }

    /**
     * 日向出力可否指定の設定
     * @param isOutputShadeRate 日陰出力指定
     */
    public void setOutputShadeRate(final boolean isOutputShadeRate) {
        this.mIsOutputShadeRate = isOutputShadeRate;
    }

    /**
     * @deprecated 探索優先順を複数指定できるので使用しない.<br>
     */
    @Override
    @Deprecated
    public int getPriority() {
        // One entry gives its code, several give -1 and an empty list gives DISTANCE's code 1; for
        // example [SLOPE] returns 4 and [RECOMMEND, FLAT] returns -1.
        int size = mPriorityList.size();
        if (size == 1) {
            return mPriorityList.get(0).getValue();
        } else if (size > 1) {
            return -1;
        }
        return WalkRoutePriority.DISTANCE.getValue();
    }

    /**
     * @param priority 探索優先順
     * @deprecated 探索優先順を複数指定できるので使用しない.<br>
     */
    @Override
    @Deprecated
    public void setPriority(final int priority) {
        // Reverse of getPriority: -1 yields [RECOMMEND, DISTANCE], a known code yields that one
        // constant, and an unknown code such as 9 falls back to [DISTANCE]. Any earlier list
        // content is discarded.
        mPriorityList.clear();
        WalkRoutePriority priorityType = WalkRoutePriority.DISTANCE;
        if (priority != -1) {
            for (WalkRoutePriority type : WalkRoutePriority.values()) {
                if (priority == type.getValue()) {
                    priorityType = type;
                    break;
                }
            }
            mPriorityList.add(priorityType);
        } else {
            mPriorityList.add(WalkRoutePriority.RECOMMEND);
            mPriorityList.add(priorityType);
        }
    }

    /**
     * @return {@link TransportMode#WALK}
     */
    @Override
    public TransportMode getTransportType() {
        return TransportMode.WALK;
    }

    @Override
    public void setSectionInfo(final NTRouteSection section) {
        // The cast requires an NTWalkSection argument and throws ClassCastException otherwise;
        // parent fields are copied before the walk fields.
        super.setSectionInfo(section);
        setWalkInfo((NTWalkSection) section);
    }

    @Override
    public void setSectionInfoForResult(final NTRouteSection section) {
        // Same walk copy as setSectionInfo, run after the parent's result-specific copy.
        super.setSectionInfoForResult(section);
        setWalkInfo((NTWalkSection) section);
    }

    /**
     * 探索優先順リストを設定.<br>
     * @param priorityList 探索優先順指定.
     */
    public void setPriorityList(final List<WalkRoutePriority> priorityList) {
        // Unlike setEnabledPriority, duplicates in the given list are kept.
        mPriorityList.clear();
        mPriorityList.addAll(priorityList);
    }

    /**
     * リルート探索を行う場合、ルートサマリから取得した徒歩探索オプションを設定.
     *
     * @param identifier ルートサマリから取得した徒歩探索オプション.
     */
    public void setRerouteSearchIdentifier(final NTWalkRouteSummary.WalkSearchIdentifier identifier) {
        // Same lookup as setPriority: code 5 gives FLAT, and an unmatched code such as 7 falls
        // back to DISTANCE.
        int searchPriority = identifier.getPriority();
        WalkRoutePriority routePriority = WalkRoutePriority.DISTANCE;
        for (WalkRoutePriority _routePriority : WalkRoutePriority.values()) {
            if (searchPriority == _routePriority.getValue()) {
                routePriority = _routePriority;
                break;
            }
        }
        // The list is reduced to this single priority, dropping any others.
        mPriorityList.clear();
        mPriorityList.add(routePriority);

        NTWalkRouteSummary.ShadeRoute shadeRoute = identifier.getShadeRoute();
        // Only the entry for the chosen priority is set or removed; shade entries for other
        // priorities stay in the map.
        if (shadeRoute != null) {
            setShadeRouteParam(routePriority, new PriorityFlag(shadeRoute.getShadePriority(), shadeRoute.isShadeConsiderIndoor()));
        } else {
            removeShadeRouteParam(routePriority);
        }
    }

    private void setWalkInfo(final NTWalkSection obj) {
        mRainAvoidance = obj.mRainAvoidance;
        mStairsAvoidance = obj.mStairsAvoidance;
        mElevator = obj.mElevator;
        mEscalator = obj.mEscalator;
        mSpeed = obj.mSpeed;
        mSpeedUnit = obj.mSpeedUnit;
        if (mPriorityList != null) {
            // List and map are final, so they are cleared and refilled instead of reassigned;
            // later edits on either section do not change the other's containers.
            mPriorityList.clear();
            mPriorityList.addAll(obj.mPriorityList);
        }
        mIndoorEnable = obj.mIndoorEnable;
        mPedestrianType = obj.mPedestrianType;
        // A new RoundRouteParam is built from the source's through its copy constructor, so the
        // two sections do not hold the same object; null stays null.
        mRoundRouteParam = obj.mRoundRouteParam != null ? new RoundRouteParam(obj.mRoundRouteParam) : null;
        mShadeRouteParamMap.clear();
        mShadeRouteParamMap.putAll(obj.mShadeRouteParamMap);
        mIsOutputShadeRate = obj.mIsOutputShadeRate;
    }
}
