/*
 * Gson binding for the snow-cover payload: an observed-time string and a list of observations,
 * each holding a coordinate list and a cover value, mapped from the JSON keys given in the
 * annotations.
 */
package com.sysazo.components.map3.options.access.loader.common.value.snowcover.parse;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class NTSnowCoverParseData {

    @SerializedName("observed-time")
    private String mObservedTime;

    @SerializedName("observations")
    private List<Observation> mObservationList;

    public List<Observation> getObservationList() {
        return mObservationList;
    }

    public String getObservedTime() {
        return mObservedTime;
    }

    public class Observation {

        @SerializedName("coord")
        private List<Integer> mLocation;

        @SerializedName("cover")
        private Integer mCover;

        public Integer getCover() {
            return mCover;
        }

        /**
         * Builds a new location on each call and passes the second coord element as the first
         * argument, so the list must hold at least two entries.
         */
        public NTGeoLocation getLocation() {
            return new NTGeoLocation(mLocation.get(1), mLocation.get(0));
        }
    }
}
