package com.sysazo.components.common.location;

/**
 * The floor a map object or route link lies on. The default is outdoors; floor ID 2047 is the
 * invalid marker.
 */
public class NTFloorData {

    public static final int INVALID_FLOOR_ID = 2047;

    private final boolean indoor;
    private final int floorID;

    public NTFloorData() {
        this(false, INVALID_FLOOR_ID);
    }

    public NTFloorData(boolean indoor, int floorID) {
        this.indoor = indoor;
        this.floorID = floorID;
    }

    public boolean isIndoor() {
        return indoor;
    }

    public int getFloorID() {
        return floorID;
    }
}
