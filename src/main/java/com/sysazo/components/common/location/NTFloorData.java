package com.sysazo.components.common.location;

/**
 * The floor a map object or route link lies on: the indoor area and building it belongs to, and the
 * floor in that building. The default is outdoors; floor ID 2047 is the invalid marker.
 */
public class NTFloorData {

    public static final int INVALID_FLOOR_ID = 2047;

    private final boolean indoor;
    private final int areaID;
    private final int buildingID;
    private final int floorID;

    public NTFloorData() {
        this(false, INVALID_FLOOR_ID);
    }

    public NTFloorData(boolean indoor, int floorID) {
        this(indoor, 0, 0, floorID);
    }

    public NTFloorData(boolean indoor, int areaID, int buildingID, int floorID) {
        this.indoor = indoor;
        this.areaID = areaID;
        this.buildingID = buildingID;
        this.floorID = floorID;
    }

    public boolean isIndoor() {
        return indoor;
    }

    public int getAreaID() {
        return areaID;
    }

    public int getBuildingID() {
        return buildingID;
    }

    /** False for the invalid floor ID. */
    public boolean isValid() {
        return floorID != INVALID_FLOOR_ID;
    }

    public int getFloorID() {
        return floorID;
    }
}
