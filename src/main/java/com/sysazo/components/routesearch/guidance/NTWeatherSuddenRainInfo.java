package com.sysazo.components.routesearch.guidance;

/**
 * Weather guidance that the guidance engine reports while navigating:
 * a sudden rain ahead on the route.
 * The navigation listeners hand it on to the guidance actions as it is.
 */
public class NTWeatherSuddenRainInfo {
}
