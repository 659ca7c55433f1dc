/*
 * Holds a weather alert fixed at construction and passes it to the guidance state's onWeatherAlert
 * when the state machine invokes this callback.
 */
package app.location2;

import app.guide2.GuidanceState;
import com.sysazo.components.routesearch.guidance.NTWeatherAlertInfo;

public final class WeatherAlertAction implements LibraStateMachine.StateCallback {
    public final NTWeatherAlertInfo alert;

    public WeatherAlertAction(NTWeatherAlertInfo alert) {
        this.alert = alert;
    }

    @Override
    public final void invoke(GuidanceState guidance) {
        guidance.onWeatherAlert(this.alert);
    }
}
