package com.sysazo.components.positioning2.location;

/**
 * One road link of the previous map match, handed back to dead reckoning: where the match lies
 * on the link (milliseconds of latitude and longitude, altitude, direction) and its distances
 * to the ends of the shape and of the road link.
 */
public final class NTFeedbackData {
    // The engine reads the fields.
    public final int altitude;
    public final int latitudeMs;
    public final int longitudeMs;
    public final int direction;
    public final int distanceStart;
    public final int distanceEnd;
    public final int distanceRoadStart;
    public final int distanceRoadEnd;
    public final DataType feedbackType;
    public final boolean isChangedRoad;
    public final boolean isOnLink;

    public NTFeedbackData(Builder builder) {
        altitude = builder.altitude;
        latitudeMs = builder.latitudeMs;
        longitudeMs = builder.longitudeMs;
        direction = builder.direction;
        distanceStart = builder.distanceStart;
        distanceEnd = builder.distanceEnd;
        distanceRoadStart = builder.distanceRoadStart;
        distanceRoadEnd = builder.distanceRoadEnd;
        feedbackType = builder.feedbackType;
        isChangedRoad = builder.isChangedRoad;
        isOnLink = builder.isOnLink;
    }

    public static final class Builder {
        public int altitude;
        public int latitudeMs;
        public int longitudeMs;
        public int direction;
        public int distanceStart;
        public int distanceEnd;
        public int distanceRoadStart;
        public int distanceRoadEnd;
        public DataType feedbackType;
        public boolean isChangedRoad;
        public boolean isOnLink;
    }
}
