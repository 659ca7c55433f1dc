package com.sysazo.components.map3.render.manager.busroute;

/**
 * A bus route course as the route items carry it: its course ID and course type code.
 */
public class NTBusRouteData {

    private final String mCourseId;
    private final String mCourseType;

    public NTBusRouteData(String courseId, String courseType) {
        mCourseId = courseId;
        mCourseType = courseType;
    }

    public String getCourseId() {
        return mCourseId;
    }

    public String getCourseType() {
        return mCourseType;
    }
}
