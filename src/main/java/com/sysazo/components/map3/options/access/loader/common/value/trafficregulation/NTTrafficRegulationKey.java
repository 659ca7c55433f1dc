/*
 * Holds the date and closure mode that make one regulation request distinct, and compares the two
 * by value.
 */
package com.sysazo.components.map3.options.access.loader.common.value.trafficregulation;

import java.util.Date;
import java.util.Objects;

import app.traffic.ClosureMode;

/**
 * Key of a traffic regulation request: the date asked for (null: now) and the closure mode.
 */
public class NTTrafficRegulationKey {

    private final Date mRequestDate;
    private final ClosureMode mRequestMode;

    public NTTrafficRegulationKey(Date requestDate, ClosureMode requestMode) {
        mRequestDate = requestDate;
        mRequestMode = requestMode;
    }

    public Date getRequestDate() {
        return mRequestDate;
    }

    public ClosureMode getRequestMode() {
        return mRequestMode;
    }

    @Override
    public boolean equals(Object object) {
        if (!(object instanceof NTTrafficRegulationKey)) {
            return false;
        }
        NTTrafficRegulationKey other = (NTTrafficRegulationKey) object;
        // The dates match when both are null or when Date.equals agrees. The modes are compared
        // with ==, by identity, so both keys must hold the same mode instance.
        return Objects.equals(mRequestDate, other.mRequestDate) && mRequestMode == other.mRequestMode;
    }

    @Override
    public int hashCode() {
        // Hashes the same two fields that equals compares, so equal keys hash alike.
        return Objects.hash(mRequestDate, mRequestMode);
    }
}
