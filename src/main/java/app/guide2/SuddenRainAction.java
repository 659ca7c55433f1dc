/*
 * Delivers sudden rain information to the data listener's onSuddenRain once the notification
 * driver is ready. RouteGuideHandler posts one for each sudden rain event it receives.
 */
package app.guide2;

import com.sysazo.components.routesearch.guidance.NTWeatherSuddenRainInfo;
import com.sysazo.libra.core.LibraContext;

import app.location2.NotificationDriver;
import app.navi.NaviServiceController;
import app.navi.ServiceEventListener;
import navigation.events.NavigationEventListener;

public final class SuddenRainAction implements LibraContext.NotificationDriverCallback {
    /**
     * Held unchanged from construction; null is passed through without a check.
     */
    public final NTWeatherSuddenRainInfo rainInfo;

    public SuddenRainAction(NTWeatherSuddenRainInfo rainInfo) {
        this.rainInfo = rainInfo;
    }

    @Override
    public final void onNotificationDriverReady(NotificationDriver eventListener) {
        ServiceEventListener listener = (ServiceEventListener) eventListener;
        NaviServiceController.ListenerRegistry listeners = listener.controller.listenerSet;
        // No registry or data listener means the information is dropped.
        NavigationEventListener dataListener = listeners == null ? null : listeners.dataListener;
        if (dataListener != null) {
            dataListener.onSuddenRain(rainInfo);
        }
    }
}
