/*
 * Holds weather forecast info fixed at construction and passes it to the guidance state's
 * onWeatherForecast when the state machine invokes this callback.
 */
package app.location2;

import app.guide2.GuidanceState;
import com.sysazo.components.routesearch.guidance.NTWeatherForecastInfo;

public final class WeatherForecastAction implements LibraStateMachine.StateCallback {
    public final NTWeatherForecastInfo forecast;

    public WeatherForecastAction(NTWeatherForecastInfo forecast) {
        this.forecast = forecast;
    }

    @Override
    public final void invoke(GuidanceState guidance) {
        guidance.onWeatherForecast(this.forecast);
    }
}
