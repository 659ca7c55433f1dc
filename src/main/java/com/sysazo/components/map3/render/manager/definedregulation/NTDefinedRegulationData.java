/*
 * Carries one defined regulation's attributes: its category type and names, regulation type and
 * name, road type, holiday and time patterns, validity and display date spans, and the matching
 * bike displacement range. Instances are made only through Builder, since the constructor is
 * private. The class exposes getters but no setters, so values are fixed once built.
 */
package com.sysazo.components.map3.render.manager.definedregulation;

import app.color.DateSpan;


import app.traffic.HolidayMode;
import app.traffic.RegulationType;
import app.traffic.RoadType;
import app.traffic.SeasonalClosure;

public class NTDefinedRegulationData {

    // region メンバ変数

    /**
     * 種別
     */
    private SeasonalClosure mRegulationCategoryType;

    /**
     * メインカテゴリ名
     */
    private String mRegulationCategoryName;

    /**
     * サブカテゴリ名
     */
    private String mRegulationCategorySubName;

    /**
     * 規制タイプID
     */
    private RegulationType mRegulationTypeId;

    /**
     * 規制タイプor規制詳細名
     */
    private String mRegulationTypeName;

    /**
     * 適用道路条件
     */
    private RoadType mRoadType;

    /**
     * 祝日パターン
     */
    private HolidayMode mHolidayPattern;

    /**
     * 時間パターン
     */
    private int mTimePattern;

    /**
     * 期間
     */
    private DateSpan mDateSpan;

    /**
     * 表示期間
     */
    private DateSpan mDisplayDateSpan;

    /**
     * バイクフィルタの条件に合致する排気量帯
     */
    private NTBikeDisplacementRange mDisplacementRange;

    // endregion

    // region getter

    public SeasonalClosure getRegulationCategoryType() {
        return mRegulationCategoryType;
    }

    public String getRegulationCategoryName() {
        return mRegulationCategoryName;
    }

    public String getRegulationCategorySubName() {
        return mRegulationCategorySubName;
    }

    public RegulationType getRegulationTypeId() {
        return mRegulationTypeId;
    }

    public String getRegulationTypeName() {
        return mRegulationTypeName;
    }

    public RoadType getRoadType() {
        return mRoadType;
    }

    /**
     * Returns the value set through holidayPattern(); the getter and builder names differ.
     */
    public HolidayMode getHolidayType() {
        return mHolidayPattern;
    }

    /**
     * This field is primitive, so it is 0 when the builder's timePattern was never called.
     */
    public int getTimePattern() {
        return mTimePattern;
    }

    public DateSpan getDateSpan() {
        return mDateSpan;
    }

    public DateSpan getDisplayDateSpan() {
        return mDisplayDateSpan;
    }

    public NTBikeDisplacementRange getDisplacementRange() {
        return mDisplacementRange;
    }

    // endregion

    // region コンストラクタ

    public static Builder builder() {
        // Each call gives an independent builder holding the defaults declared below.
        return new Builder();
    }

    /**
     * Copies every builder field once, so later builder changes do not reach this instance.
     * Objects such as DateSpan are still shared by reference.
     */
    private NTDefinedRegulationData(Builder builder) {
        mRegulationCategoryType = builder.mRegulationCategoryType;
        mRegulationCategoryName = builder.mRegulationCategoryName;
        mRegulationCategorySubName = builder.mRegulationCategorySubName;
        mRegulationTypeId = builder.mRegulationTypeId;
        mRegulationTypeName = builder.mRegulationTypeName;
        mRoadType = builder.mRoadType;
        mHolidayPattern = builder.mHolidayPattern;
        mTimePattern = builder.mTimePattern;
        mDateSpan = builder.mDateSpan;
        mDisplayDateSpan = builder.mDisplayDateSpan;
        mDisplacementRange = builder.mDisplacementRange;
    }

    // endregion

    // region ビルダー

    public static final class Builder {
        /**
         * Unset fields stay null, except that regulationTypeId defaults to CLOSED, roadType to
         * ORDINARY and timePattern to 0. Built data therefore always has a type and a road type
         * unless a setter passes null.
         */
        private SeasonalClosure mRegulationCategoryType = null;
        private String mRegulationCategoryName = null;
        private String mRegulationCategorySubName = null;
        private RegulationType mRegulationTypeId = RegulationType.CLOSED;
        private String mRegulationTypeName = null;
        private RoadType mRoadType = RoadType.ORDINARY;
        private HolidayMode mHolidayPattern = null;
        private int mTimePattern;
        private DateSpan mDateSpan = null;
        private DateSpan mDisplayDateSpan = null;
        private NTBikeDisplacementRange mDisplacementRange = null;

        public Builder() {
        }

        /**
         * Each setter overwrites the previous value and returns the builder for chaining, so
         * calling one twice keeps the last value.
         */
        public Builder regulationCategoryType(SeasonalClosure val) {
            mRegulationCategoryType = val;
            return this;
        }

        public Builder regulationCategoryName(String val) {
            mRegulationCategoryName = val;
            return this;
        }

        public Builder regulationCategorySubName(String val) {
            mRegulationCategorySubName = val;
            return this;
        }

        public Builder regulationTypeId(RegulationType val) {
            mRegulationTypeId = val;
            return this;
        }

        public Builder regulationTypeName(String val) {
            mRegulationTypeName = val;
            return this;
        }

        public Builder roadType(RoadType val) {
            mRoadType = val;
            return this;
        }

        public Builder holidayPattern(HolidayMode val) {
            mHolidayPattern = val;
            return this;
        }

        public Builder timePattern(int val) {
            mTimePattern = val;
            return this;
        }

        public Builder dateSpan(DateSpan val) {
            mDateSpan = val;
            return this;
        }

        public Builder displayDateSpan(DateSpan val) {
            mDisplayDateSpan = val;
            return this;
        }

        public Builder displacementRange(NTBikeDisplacementRange val) {
            mDisplacementRange = val;
            return this;
        }

        /**
         * Can be called repeatedly, and each call yields a new object from the builder's current
         * state. For example, after build(), calling roadType(...) and then build() again gives a
         * second object that differs only in road type.
         */
        public NTDefinedRegulationData build() {
            return new NTDefinedRegulationData(this);
        }
    }

    // endregion
}
