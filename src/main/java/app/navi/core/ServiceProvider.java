package app.navi.core;

import app.navi.LocationController;
import app.navi.RoadFollowGuidance;
import app.navi.RouteGuidanceHandler;
import app.navi.RouteSearchController;
import app.navi.VoiceGuidance;

/**
 * Gives access to the voice, route guidance, location, route search and road-follow components,
 * the navigation status, plus initialize(), which prepares every service.
 */
public interface ServiceProvider {
    VoiceGuidance getVoiceGuidance();
    RouteGuidanceHandler getRouteGuidanceHandler();
    LocationController getLocationController();
    RouteSearchController getRouteSearchController();
    RoadFollowGuidance getRoadFollowGuidance();
    /** The navigation status: the route guidance, which tells whether it is guiding. */
    RouteGuidanceHandler naviStatus();
    void initialize();
}
