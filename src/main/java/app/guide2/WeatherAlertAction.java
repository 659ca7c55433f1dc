/*
 * Hands a weather alert to the data listener's onWeatherAlert once the notification driver is
 * ready. RouteGuideHandler posts one for every weather alert event.
 */
package app.guide2;

import com.sysazo.components.routesearch.guidance.NTWeatherAlertInfo;
import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import navigation.events.NavigationEventListener;

public final class WeatherAlertAction implements LibraContext.NotificationDriverCallback {
    /**
     * Set once in the constructor and forwarded as is, with no null check.
     */
    public final NTWeatherAlertInfo alert;

    public WeatherAlertAction(NTWeatherAlertInfo alert) {
        this.alert = alert;
    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        ServiceEventListener listener = (ServiceEventListener) eventListener;
        NaviServiceController.ListenerRegistry listeners = listener.controller.listenerSet;
        // The alert is dropped when the registry or the data listener is missing.
        NavigationEventListener dataListener = listeners == null ? null : listeners.dataListener;
        if (dataListener != null) {
            dataListener.onWeatherAlert(alert);
        }
    }
}
