package navi.guidance;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;
import com.sysazo.components.routesearch.route.NTRoutePosition;

public final class GuidanceState {
    public final int id;
    public final NTGeoLocation location;
    public final NTPositioningData positioningData;
    public NTCarRoadCategory roadCategory;
    public boolean onMatchedRoute;
    public NTGuidanceRouteMatchResult.ONROUTE_STATE onRouteState;
    public final NTRoutePosition routePosition;

    /**
     * A null roadCategory keeps the NONE default.
     */
    public GuidanceState(NTGeoLocation location, int id, NTCarRoadCategory roadCategory, boolean onMatchedRoute, NTPositioningData positioningData, NTGuidanceRouteMatchResult.ONROUTE_STATE onRouteState) {
        this(location, id, positioningData);
        if (roadCategory != null) {
            this.roadCategory = roadCategory;
        }
        this.onMatchedRoute = onMatchedRoute;
        this.onRouteState = onRouteState;
    }

    /**
     * Location and positioning data live in instances created here and are filled through set().
     * Road category defaults to NONE and route state to ONROUTE_STATUS_ERROR.
     */
    public GuidanceState(NTGeoLocation location, int id, NTPositioningData positioningData) {
        this.location = new NTGeoLocation();
        this.positioningData = new NTPositioningData();
        this.roadCategory = NTCarRoadCategory.NONE;
        this.onRouteState = NTGuidanceRouteMatchResult.ONROUTE_STATE.ONROUTE_STATUS_ERROR;
        this.routePosition = new NTRoutePosition();
        this.location.set(location);
        this.id = id;
        this.positioningData.set(positioningData);
    }
}
