package app.guide;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning.location.NTRouteMatchResult;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;
import com.sysazo.components.positioning2.location.NTLocationData;

import app.location2.RoadType;
import navi.guidance.GuidanceState;

/**
 * Car position read from a GuidanceState.
 */
public final class CarLocation extends NavLocationBase {
    public CarLocation(final GuidanceState guidanceState) {
        super(guidanceState);
    }

    /**
     * Returns -1.0f when there is no original GPS data, so a negative value means unknown
     * accuracy.
     */
    public float getAccuracy() {
        final NTLocationData orgGpsData = super.navigationLocationInfo.positioningData.getOrgGpsData();
        if (orgGpsData == null || orgGpsData.rawLocation == null) {
            return -1.0f;
        }
        return orgGpsData.rawLocation.getAccuracy();
    }

    public int getDirection() {
        return super.navigationLocationInfo.direction;
    }

    public NTGeoLocation getLocation() {
        return super.navigationLocationInfo.location;
    }

    /**
     * Returns -1L when there is no original GPS data, the same sentinel idea as getAccuracy.
     */
    public long getLocationTimestamp() {
        final NTLocationData orgGpsData = super.navigationLocationInfo.positioningData.getOrgGpsData();
        if (orgGpsData == null) {
            return -1L;
        }
        return orgGpsData.timestamp;
    }

    public NTCarRoadCategory getRoadCategory() {
        return super.navigationLocationInfo.roadCategory;
    }

    /**
     * EXPRESS maps to HIGHWAY. Ferry, ordinary and both unwarranted categories map to LOCAL, and
     * any other category to UNKNOWN. A null category throws NullPointerException at the switch.
     */
    public RoadType getRoadType() {
        RoadType roadType;
        switch (this.getRoadCategory()) {
            case EXPRESS: {
                roadType = RoadType.HIGHWAY;
                break;
            }
            case FERRY:
            case ORDINARY:
            case UNWARRANTED:
            case ORDINARY_UNWARRANTED: {
                roadType = RoadType.LOCAL;
                break;
            }
            default: {
                roadType = RoadType.UNKNOWN;
                break;
            }
        }
        return roadType;
    }


    public NTRouteMatchResult getRouteMatchResult() {
        return super.navigationLocationInfo.positioningData.getRouteMatchResult();
    }

    public long getVelocity() {
        return super.navigationLocationInfo.positioningData.getVelocity();
    }
}
