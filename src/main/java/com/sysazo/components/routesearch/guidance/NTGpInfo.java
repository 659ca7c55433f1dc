package com.sysazo.components.routesearch.guidance;

/**
 * The kinds of information that the guidance engine attaches to a guide point. The native reader
 * (NTNvGuidePointReader) creates them; each kind is told apart by its class.
 */
public final class NTGpInfo {

    public static class MaxSpeedInfo {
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
    }

    public static class NTScenicRouteInfo {
    }

    public static class NTSlopeInfo {
    }

    public static class NTSpeedCameraInfo {
    }

    public static class NTStopLineInfo {
    }

    public static class NTTollGateInfo {
    }

    public static class NTTollGateLaneInfo {
    }

    public static class NTTrafficInfo {
    }

    public static class NTWeatherDisasterInfo {
    }
}
