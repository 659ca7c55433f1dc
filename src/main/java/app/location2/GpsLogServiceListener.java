package app.location2;

import android.os.IBinder;

import com.sysazo.components.jaltator.NTGPSLogService;

import app.connection.ConnectionManager;

/**
 * Hands the bound GPS log service to its controller and applies the poll setting kept while
 * unbound; a lost service is dropped again.
 */
public final class GpsLogServiceListener implements ConnectionManager.Listener {

    public final GpsLogController controller;
    public final ResultCallback resultCallback;

    public GpsLogServiceListener(GpsLogController controller, ResultCallback resultCallback) {
        this.controller = controller;
        this.resultCallback = resultCallback;
    }

    @Override
    public void onConnected(IBinder binder) {
        controller.gpsLogService = ((NTGPSLogService.LogBinder) binder).getService();
        if (controller.dynamicSetting != null) {
            controller.setDynamicSetting(controller.dynamicSetting);
        }
    }

    @Override
    public void onDisconnected() {
        controller.gpsLogService = null;
    }
}
