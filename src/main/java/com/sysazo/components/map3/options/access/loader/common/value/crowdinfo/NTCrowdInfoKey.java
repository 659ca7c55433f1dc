/*
 * Identifies crowd data by a time and a range. Its equals and hashCode let equal keys stand for
 * the same request in hash-based collections.
 */
package com.sysazo.components.map3.options.access.loader.common.value.crowdinfo;

import java.util.Date;
import java.util.Objects;

/**
 * Key of a crowd request: the time asked for and the range of the data around it.
 */
public class NTCrowdInfoKey {

    private final Date mTimeStamp;
    private final int mRange;

    public NTCrowdInfoKey(Date timeStamp, int range) {
        mTimeStamp = timeStamp;
        mRange = range;
    }

    public Date getTimeStamp() {
        return mTimeStamp;
    }

    public int getRange() {
        return mRange;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTCrowdInfoKey)) {
            return false;
        }
        NTCrowdInfoKey other = (NTCrowdInfoKey) object;
        // Date.equals compares exact milliseconds, so two keys for the same minute taken 1 ms
        // apart differ; either time may be null.
        return Objects.equals(mTimeStamp, other.mTimeStamp) && mRange == other.mRange;
    }

    @Override
    public int hashCode() {
        return Objects.hash(mTimeStamp, mRange);
    }
}
