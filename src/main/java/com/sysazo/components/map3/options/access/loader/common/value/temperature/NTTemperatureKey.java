/*
 * Key for temperature data, made of an optional target time and a data range that is always 25.
 * equals and hashCode treat a null time as a distinct value that matches only another null time.
 */
package com.sysazo.components.map3.options.access.loader.common.value.temperature;

import java.util.Date;

public class NTTemperatureKey {

    private static final Date DEFAULT_TARGET_TIME = null;
    private static final int DEFAULT_RANGE = 25;

    private final Date mTargetTime;
    private final int mDataRange;

    public NTTemperatureKey() {
        mTargetTime = DEFAULT_TARGET_TIME;
        mDataRange = DEFAULT_RANGE;
    }

    @Override
    public boolean equals(final Object object) {
        if (object == null) {
            return false;
        } else if (object instanceof NTTemperatureKey) {
            return equals((NTTemperatureKey) object);
        } else {
            return false;
        }
    }

    public NTTemperatureKey(Date targetTime) {
        // A null argument resolves to the default, which is itself null, so it behaves like the
        // no-argument constructor.
        mTargetTime = targetTime != null ? targetTime : DEFAULT_TARGET_TIME;
        mDataRange = DEFAULT_RANGE;
    }

    private boolean equals(NTTemperatureKey key) {
        if (mTargetTime == null && key.getTargetTime() != null || mTargetTime != null && key.getTargetTime() == null) {
            return false;
        } else if (mTargetTime == null && key.getTargetTime() == null) {
            return mDataRange == key.getDataRange();
        }

        return mTargetTime.equals(key.getTargetTime()) && mDataRange == key.getDataRange();
    }

    @Override
    public int hashCode() {
        // A null time hashes to 0. Otherwise the time's hash is XORed with the range, which stays
        // consistent with equals because equal keys share both values.
        return mTargetTime == null ? 0 : (mTargetTime.hashCode() ^ mDataRange);
    }

    public int getDataRange() {
        return mDataRange;
    }

    public Date getTargetTime() {
        return mTargetTime;
    }
}
