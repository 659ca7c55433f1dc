/*
 * Runnable that forwards weather information: for each of the forecast, alert and sudden-rain
 * infos that is non-null, in that order, it wraps the info in its matching action and dispatches
 * it through LibraService to the service held by the navigation callback's host. Any combination
 * may be null, and each present info yields exactly one dispatch. The navigation callback must be
 * a GuidanceController whose host is a ResultCallbackHolder, or the casts throw
 * ClassCastException; with all three infos null nothing is cast or dispatched.
 */
package navi.guidance;

import com.sysazo.components.navi.navigation.NavigationCallback;
import com.sysazo.components.routesearch.guidance.NTWeatherAlertInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherForecastInfo;
import com.sysazo.components.routesearch.guidance.NTWeatherSuddenRainInfo;

import app.location2.GuidanceController;
import app.location2.LibraService;
import app.location2.ResultCallbackHolder;
import app.location2.SuddenRainAction;
import app.location2.WeatherAlertAction;
import app.location2.WeatherForecastAction;

import app.util.NavigationLogger;

public final class WeatherNotifier implements Runnable {
    public final NTWeatherForecastInfo forecast;
    public final NavigationCallback navigation;
    public final NTWeatherAlertInfo alert;
    public final NTWeatherSuddenRainInfo suddenRain;

    public WeatherNotifier(NTWeatherForecastInfo forecast, NavigationCallback navigation, NTWeatherAlertInfo alert, NTWeatherSuddenRainInfo suddenRain) {
        super();
        this.forecast = forecast;
        this.navigation = navigation;
        this.alert = alert;
        this.suddenRain = suddenRain;
    }

    @Override
    public final void run() {
        // Each block casts on its own, so a null forecast skips only its dispatch while alert and
        // sudden rain are still handled.
        NavigationCallback navigation = this.navigation;
        NTWeatherForecastInfo forecast = this.forecast;
        if (forecast != null) {
            GuidanceController controller = (GuidanceController) navigation;
            NavigationLogger logger = NavigationLogger.INSTANCE;
            ResultCallbackHolder holder = (ResultCallbackHolder) controller.host;
            WeatherForecastAction action = new WeatherForecastAction(forecast);
            LibraService.dispatch(holder.service, action);
        }

        NTWeatherAlertInfo alert = this.alert;
        if (alert != null) {
            GuidanceController controller = (GuidanceController) navigation;
            NavigationLogger logger = NavigationLogger.INSTANCE;
            ResultCallbackHolder holder = (ResultCallbackHolder) controller.host;
            WeatherAlertAction action = new WeatherAlertAction(alert);
            LibraService.dispatch(holder.service, action);
        }

        NTWeatherSuddenRainInfo suddenRain = this.suddenRain;
        if (suddenRain != null) {
            GuidanceController controller = (GuidanceController) navigation;
            NavigationLogger logger = NavigationLogger.INSTANCE;
            ResultCallbackHolder holder = (ResultCallbackHolder) controller.host;
            SuddenRainAction action = new SuddenRainAction(suddenRain);
            LibraService.dispatch(holder.service, action);
        }
    }
}
