/*
 * Gives a weather forecast to the data listener's onWeatherForecast when the notification driver
 * is ready. RouteGuideHandler posts one for each forecast event it handles.
 */
package app.guide2;

import com.sysazo.components.routesearch.guidance.NTWeatherForecastInfo;
import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import navigation.events.NavigationEventListener;

public final class WeatherForecastAction implements LibraContext.NotificationDriverCallback {
    /**
     * Kept exactly as passed to the constructor and forwarded without a null check.
     */
    public final NTWeatherForecastInfo forecast;

    public WeatherForecastAction(NTWeatherForecastInfo forecast) {
        this.forecast = forecast;
    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        ServiceEventListener listener = (ServiceEventListener) eventListener;
        NaviServiceController.ListenerRegistry listeners = listener.controller.listenerSet;
        // If neither a registry nor a data listener is present, the forecast is dropped.
        NavigationEventListener dataListener = listeners == null ? null : listeners.dataListener;
        if (dataListener != null) {
            dataListener.onWeatherForecast(forecast);
        }
    }
}
