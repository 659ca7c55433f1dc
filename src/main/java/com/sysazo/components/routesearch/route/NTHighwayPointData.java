/*
 * Immutable and serializable: one highway point pairs a location id with whether it is an IC
 * entrance or exit.
 */
package com.sysazo.components.routesearch.route;

import java.io.Serializable;

/**
 * 高速道路の地点（IC の入口・出口）を表す地点情報です。
 */
public class NTHighwayPointData implements Serializable {

    /**
     * 地点種別です。
     */
    public enum HighwayPointType {
        /** IC 入口 */
        IC_IN(1),
        /** IC 出口 */
        IC_OUT(2);

        /**
         * The numeric code of the type, 1 for IC_IN and 2 for IC_OUT.
         */
        private final int mValue;

        HighwayPointType(int value) {
            mValue = value;
        }

        public int getValue() {
            return mValue;
        }
    }

    private final int mLocationId;

    /**
     * Not checked, so it may be null.
     */
    private final HighwayPointType mType;

    public NTHighwayPointData(int locationId, HighwayPointType type) {
        mLocationId = locationId;
        mType = type;
    }

    public int getLocationId() {
        return mLocationId;
    }

    public HighwayPointType getType() {
        return mType;
    }
}
