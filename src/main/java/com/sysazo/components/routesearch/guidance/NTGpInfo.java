package com.sysazo.components.routesearch.guidance;

/**
 * The kinds of information that the guidance engine attaches to a guide point. The native reader
 * (NTNvGuidePointReader) creates them and fills their fields; each kind is told apart by its class.
 */
public final class NTGpInfo {

    public static class MaxSpeedInfo {
        /** The speed limit in km/h. */
        public int maxSpeed;
    }

    public static class NTAccidentPointInfo {
    }

    public static class NTCrosswalkInfo {
    }

    public static class NTCurveInfo {
    }

    public static class NTFloodInfo {
    }

    public static class NTGuideFloorInfo {
        private int areaId;
        private int buildingId;
        private int floorId;

        public int getAreaId() {
            return areaId;
        }

        public int getBuildingId() {
            return buildingId;
        }

        public int getFloorId() {
            return floorId;
        }
    }

    public static class NTGuideImageInfo {
        private int id;

        public int getId() {
            return id;
        }
    }

    public static class NTHookTurnInfo {
    }

    public static class NTIntermittentTrafficInfo {
    }

    public static class NTLandmarkInfo {
    }

    public static class NTLaneInfo {
    }

    public static class NTLiveCameraInfo {
    }

    public static class NTNoEntryInfo {
    }

    public static class NTParkingRestrictionInfo {
    }

    public static class NTPoliceTrapInfo {
    }

    public static class NTRailwayCrossingInfo {
    }

    public static class NTRestPlanInfo {
    }

    public static class NTRestrictionInfo {
    }

    public static class NTRestrictionRegulationInfo {
    }

    public static class NTSAPAInfo {
        public int sapaId;
        /** 1 service area (SA), 2 parking area (PA). */
        public int sapaType;
        /** Parking status codes, for ordinary and for large vehicles. */
        public int sapaStatus;
        public int sapaLargeVehicleStatus;
        public boolean smartICTollgate;
        /** Facility codes (131072 gasoline stand, 16384 convenience store, ...). */
        public int[] facilityList;
        public NTShopInfo gasolineStandInfo;
        public NTShopInfo[] convenienceStores;
        public NTShopInfo[] otherRestaurants;

        public boolean hasSmartICTollgate() {
            return smartICTollgate;
        }

        /** A shop at the SA/PA, by its brand name. */
        public static class NTShopInfo {
            public String name;
        }
    }

    public static class NTScenicRouteInfo {
    }

    public static class NTSlopeInfo {
    }

    public static class NTSpeedCameraInfo {
        /** Distance in metres from the guide point to the camera. */
        public int distance;
    }

    public static class NTStopLineInfo {
    }

    public static class NTTollGateInfo {
        /** The toll in yen. */
        public int fee;
    }

    public static class NTTollGateLaneInfo {
    }

    public static class NTTrafficInfo {
        /** Traffic status code of each section ahead of the guide point; 0 past the last one. */
        public int[] trafficStatus;
        /** Length of the jam in metres. */
        public int trafficDistance;
        public NTGuideName trafficJamHeadPointName;
        public NTGuideName trafficJamTailPointName;
        public NTGuideName trafficJamHeadRoadNumbering;
        public NTGuideName trafficJamTailRoadNumbering;
        /** Time to pass the jam. */
        public int transitTime;
        /** Trend of the jam (growing, steady, shrinking). */
        public int trafficJamTrendScale;

        public int getTrafficStatus(int index) {
            return index < trafficStatus.length ? trafficStatus[index] : 0;
        }
    }

    public static class NTWeatherDisasterInfo {
    }
}
