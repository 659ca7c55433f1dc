/*
 * Holds the three values that make one traffic congestion request distinct and compares them by
 * value. Two keys built separately with the same date and flags are therefore equal and hash
 * alike.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficcongestion;

import java.util.Date;
import java.util.Objects;

/**
 * Key of a traffic congestion request: the date asked for (null: now) and the sources wanted.
 */
public class NTTrafficCongestionKey {

    private final Date mRequestDate;
    private final boolean mIsVicsEnabled;
    private final boolean mIsProveEnabled;

    public NTTrafficCongestionKey(Date requestDate, boolean isVicsEnabled, boolean isProveEnabled) {
        mRequestDate = requestDate;
        mIsVicsEnabled = isVicsEnabled;
        mIsProveEnabled = isProveEnabled;
    }

    public Date getRequestDate() {
        return mRequestDate;
    }

    public boolean isVicsEnabled() {
        return mIsVicsEnabled;
    }

    public boolean isProveEnabled() {
        return mIsProveEnabled;
    }

    @Override
    public boolean equals(Object object) {
        // Also false for a null argument, since instanceof is false for null.
        if (!(object instanceof NTTrafficCongestionKey)) {
            return false;
        }
        NTTrafficCongestionKey other = (NTTrafficCongestionKey) object;
        // A null date matches only another null date; otherwise Date.equals compares the
        // millisecond times. Example: (null, true, false) equals (null, true, false) but not
        // (null, false, false).
        return Objects.equals(mRequestDate, other.mRequestDate) && mIsVicsEnabled == other.mIsVicsEnabled
                && mIsProveEnabled == other.mIsProveEnabled;
    }

    @Override
    public int hashCode() {
        // Uses the same three fields that equals compares, so equal keys give equal hashes.
        return Objects.hash(mRequestDate, mIsVicsEnabled, mIsProveEnabled);
    }
}
