/*
 * Holds one guidance reading: location, heading, positioning data, road category, route-match
 * flags and a route position. The three-argument constructor builds its own location and
 * positioning objects and fills them through set from the arguments, with road category NONE and
 * on-route state ONROUTE_STATUS_ERROR as defaults; the six-argument constructor calls it first and
 * then overrides those.
 */
package navi.guidance;

import com.sysazo.components.common.location.NTGeoLocation;
import com.sysazo.components.positioning.location.NTPositioningData;
import com.sysazo.components.routesearch.guidance.NTGuidanceRouteMatchResult;
import com.sysazo.components.routesearch.route.NTCarRoadCategory;
import com.sysazo.components.routesearch.route.NTRoutePosition;

public final class GuidanceState {
    /** Heading in degrees: the matched link's on the route, the positioning's elsewhere. */
    public final int direction;
    public final NTGeoLocation location;
    public final NTPositioningData positioningData;
    public NTCarRoadCategory roadCategory;
    public boolean onMatchedRoute;
    public NTGuidanceRouteMatchResult.ONROUTE_STATE onRouteState;
    public final NTRoutePosition routePosition;

    public GuidanceState(NTGeoLocation location, int direction, NTCarRoadCategory roadCategory, boolean onMatchedRoute, NTPositioningData positioningData, NTGuidanceRouteMatchResult.ONROUTE_STATE onRouteState) {
        this(location, direction, positioningData);
        // A null road category keeps the NONE default instead of storing null.
        if (roadCategory != null) {
            this.roadCategory = roadCategory;
        }
        this.onMatchedRoute = onMatchedRoute;
        this.onRouteState = onRouteState;
    }

    public GuidanceState(NTGeoLocation location, int direction, NTPositioningData positioningData) {
        this.location = new NTGeoLocation();
        this.positioningData = new NTPositioningData();
        this.roadCategory = NTCarRoadCategory.NONE;
        this.onRouteState = NTGuidanceRouteMatchResult.ONROUTE_STATE.ONROUTE_STATUS_ERROR;
        // routePosition is a new NTRoutePosition that neither constructor fills.
        this.routePosition = new NTRoutePosition();
        this.location.set(location);
        this.direction = direction;
        this.positioningData.set(positioningData);
    }
}
