/*
 * Carries the details of one traffic regulation as a value object: a map location, a priority,
 * regulation and road types, descriptive strings, an id, a direction, and start and end times.
 * Instances come only from Builder, whose fluent methods fill fields that the private constructor
 * copies over in one step. The class has getters and no setters, so after build nothing in the
 * class reassigns an instance's fields.
 */
package com.sysazo.components.map3.render.manager.trafficinfo;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.Date;

import app.traffic.DirectionType;
import app.traffic.RestrictionType;
import app.traffic.RoadType;

public class NTTrafficRegulationData {

    private NTGeoLocation mLocation;
    private int mPriority;
    private RestrictionType mRegulationType;
    private RoadType mRoadType;
    private String mRoadName;
    private String mFromName;
    private String mToName;
    private String mCause;
    private String mRegulation;
    private String mLength;
    private int mRegulationId;
    private DirectionType mDirection;
    private Date mStartTime;
    private Date mEndTime;

    /**
     * Copies each builder field by reference, so reusing and rebuilding a Builder does not alter
     * earlier instances' fields, though several instances may share the same location and Date
     * objects.
     */
    private NTTrafficRegulationData(Builder builder) {
        mLocation = builder.mLocation;
        mPriority = builder.mPriority;
        mRegulationType = builder.mRegulationType;
        mRoadType = builder.mRoadType;
        mRoadName = builder.mRoadName;
        mFromName = builder.mFromName;
        mToName = builder.mToName;
        mCause = builder.mCause;
        mRegulation = builder.mRegulation;
        mLength = builder.mLength;
        mRegulationId = builder.mRegulationId;
        mDirection = builder.mDirection;
        mStartTime = builder.mStartTime;
        mEndTime = builder.mEndTime;
    }

    /**
     * Returns a fresh Builder with every field at its default.
     */
    public static Builder builder() {
        return new Builder();
    }

    public NTGeoLocation getLocation() {
        return mLocation;
    }

    public int getPriority() {
        return mPriority;
    }

    public RestrictionType getRegulationType() {
        return mRegulationType;
    }

    public RoadType getRoadType() {
        return mRoadType;
    }

    public String getRoadName() {
        return mRoadName;
    }

    public String getFromName() {
        return mFromName;
    }

    public String getToName() {
        return mToName;
    }

    public String getCause() {
        return mCause;
    }

    public String getRegulation() {
        return mRegulation;
    }

    public String getLength() {
        return mLength;
    }

    public int getRegulationId() {
        return mRegulationId;
    }

    public DirectionType getDirection() {
        return mDirection;
    }

    public Date getStartTime() {
        return mStartTime;
    }

    public Date getEndTime() {
        return mEndTime;
    }

    public static final class Builder {
        /**
         * Fields that are never set stay null in the built instance, or 0 for priority and
         * regulationId.
         */
        private NTGeoLocation mLocation = null;
        private int mPriority = 0;
        private RestrictionType mRegulationType = null;
        private RoadType mRoadType;
        private String mRoadName;
        private String mFromName;
        private String mToName;
        private String mCause;
        private String mRegulation;
        private String mLength;
        private int mRegulationId;
        private DirectionType mDirection;
        private Date mStartTime;
        private Date mEndTime;

        public Builder() {
        }

        public NTTrafficRegulationData build() {
            return new NTTrafficRegulationData(this);
        }

        public Builder location(NTGeoLocation location) {
            // Stores a new NTGeoLocation constructed from the argument rather than the caller's
            // instance itself.
            mLocation = new NTGeoLocation(location);
            return this;
        }

        public Builder priority(int priority) {
            mPriority = priority;
            return this;
        }

        public Builder regulationType(RestrictionType regulationType) {
            mRegulationType = regulationType;
            return this;
        }

        public Builder roadType(RoadType roadType) {
            mRoadType = roadType;
            return this;
        }

        public Builder roadName(String roadName) {
            mRoadName = roadName;
            return this;
        }

        public Builder fromName(String fromName) {
            mFromName = fromName;
            return this;
        }

        public Builder toName(String toName) {
            mToName = toName;
            return this;
        }

        public Builder cause(String cause) {
            mCause = cause;
            return this;
        }

        public Builder regulation(String regulation) {
            mRegulation = regulation;
            return this;
        }

        public Builder length(String length) {
            mLength = length;
            return this;
        }

        public Builder regulationId(int regulationId) {
            mRegulationId = regulationId;
            return this;
        }

        public Builder direction(DirectionType direction) {
            mDirection = direction;
            return this;
        }

        public Builder startTime(Date startTime) {
            // Keeps the caller's Date reference as given, unlike location; getStartTime returns
            // that same object.
            mStartTime = startTime;
            return this;
        }

        public Builder endTime(Date endTime) {
            // Stored the same way as startTime; nothing checks that it comes after the start time.
            mEndTime = endTime;
            return this;
        }
    }
}
