package com.sysazo.components.map3.options.access.loader.common.value.snowcover.parse;

import com.sysazo.components.common.location.NTGeoLocation;

import java.util.List;

import app.annotation2.b_2;

public class NTSnowCoverParseData {

    @b_2("observed-time")
    private String mObservedTime;

    @b_2("observations")
    private List<Observation> mObservationList;

    public List<Observation> getObservationList() {
        return mObservationList;
    }

    public String getObservedTime() {
        return mObservedTime;
    }

    public class Observation {

        @b_2("coord")
        private List<Integer> mLocation;

        @b_2("cover")
        private Integer mCover;

        public Integer getCover() {
            return mCover;
        }

        /**
         * Element 1 of coord is passed first and element 0 second. coord needs at least two
         * entries or get throws.
         */
        public NTGeoLocation getLocation() {
            return new NTGeoLocation(mLocation.get(1), mLocation.get(0));
        }
    }
}
