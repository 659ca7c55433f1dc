package app.map.overlay3;

import app.map.control2.MapController;

import java.util.Date;

/**
 * Touch listener bound to its owner overlay; it hands the snow depth data time on to it.
 */
public final class RouteStateListener implements MapController.TouchListener {

    public final WeatherOverlay owner;

    public RouteStateListener(WeatherOverlay owner) {
        this.owner = owner;
    }

    /** The latest snow depth data time, handed on to the overlay's weather callback. */
    public void onChangeLatestDate(Date latestDate) {
        if (owner.getWeatherCallback() != null) {
            owner.getWeatherCallback().onChangeLatestDate(latestDate);
        }
    }
}
