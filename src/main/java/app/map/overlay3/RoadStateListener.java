package app.map.overlay3;

import app.map.control2.MapController;

import java.util.Date;

/**
 * Camera listener bound to its owner overlay; it hands the rainfall data time on to it.
 */
public final class RoadStateListener implements MapController.CameraListener {
    public final WeatherOverlay owner;

    public RoadStateListener(WeatherOverlay owner) {
        this.owner = owner;
    }

    /** The latest rainfall data time, handed on to the overlay's weather callback. */
    public void onChangeLatestDate(Date latestDate) {
        if (owner.getWeatherCallback() != null) {
            owner.getWeatherCallback().onChangeLatestDate(latestDate);
        }
    }
}
