/*
 * A key over a set of bus course types. equals and hashCode defer to Set semantics, so two keys
 * with the same types match whatever set class built them.
 */
package com.sysazo.components.map3.options.access.loader.common.value.busroute;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

import app.traffic.BusType;

/**
 * The course types whose bus routes are requested.
 */
public class NTBusRouteKey {

    private final Set<BusType> mCourseTypeSet;

    public NTBusRouteKey(Set<BusType> courseTypeSet) {
        // The HashSet copy keeps later changes to the caller's set from shifting this key's
        // equality or hash.
        mCourseTypeSet = Collections.unmodifiableSet(new HashSet<>(courseTypeSet));
    }

    public Set<BusType> getCourseTypeSet() {
        return mCourseTypeSet;
    }

    @Override
    public boolean equals(Object object) {
        return object instanceof NTBusRouteKey && mCourseTypeSet.equals(((NTBusRouteKey) object).mCourseTypeSet);
    }

    @Override
    public int hashCode() {
        return mCourseTypeSet.hashCode();
    }
}
