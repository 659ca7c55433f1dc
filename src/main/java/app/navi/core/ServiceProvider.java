package app.navi.core;

import app.navi.LocationController;
import app.navi.RoadFollowGuidance;
import app.navi.RouteGuidanceHandler;
import app.navi.RouteSearchController;
import app.navi.VoiceGuidance;

/**
 * Gives access to the voice, route guidance, location, route search and road-follow components,
 * plus initialize(), which prepares every service.
 */
public interface ServiceProvider {
    VoiceGuidance getVoiceGuidance();
    RouteGuidanceHandler getRouteGuidanceHandler();
    LocationController getLocationController();
    RouteSearchController getRouteSearchController();
    RoadFollowGuidance getRoadFollowGuidance();
    void initialize();
}
