package com.sysazo.components.routesearch.guidance;

/**
 * Weather guidance that the guidance engine reports while navigating:
 * the weather forecast at the destination.
 * The navigation listeners hand it on to the guidance actions as it is.
 */
public class NTWeatherForecastInfo {
}
