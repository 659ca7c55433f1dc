/*
 * Binds an Android service of type NTGPSLogService through a ConnectionManager, pushes poll
 * settings into that service's log writer, and stops logging with a final upload. bindService
 * checks the app's manifest entries for the service, creates the manager on first use and starts
 * binding. gpsLogService is the shared link to the bound service and gates every action on the
 * writer. setDynamicSetting reaches the writer only once gpsLogService is set. unbindService stops
 * logging before it drops the service and the manager, so the next bindService starts from a fresh
 * manager.
 */
package app.location2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;

import com.sysazo.components.jaltator.NTGPSLogService;
import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import com.sysazo.libra.setting.AbsLibraStarterSetting;
import libra.settings.PollSetting;
import libra.settings.SettingAccessor;
import libra.settings.StartupSetting;
import jaltator.sender.JaltatorUploader;
import app.util.NavigationLogger;
import app.connection.ConnectionManager;

import java.util.HashMap;
import java.util.Set;

public final class GpsLogController implements SettingAccessor {

    public static final String TAG = NavigationLogger.tagFor(GpsLogController.class);
    public final String deviceId;
    public final TravelMode logConfig;
    /**
     * Lives from the first bindService until unbindService sets it back to null.
     */
    public ConnectionManager connectionManager;
    /**
     * isBound and setDynamicSetting check it before touching the log writer; unbindService clears
     * it.
     */
    public NTGPSLogService gpsLogService;
    public StartupSetting starterSetting;
    public PollSetting dynamicSetting;
    public WebRequestConfig connectionCallback;
    /**
     * Logging flag: stopLogging acts only while it is true and clears it before flushing, so a
     * second call does nothing.
     */
    public boolean bound = false;
    /** A request left waiting for the service; GpsLogStartAction drops it before logging starts. */
    public Object pendingRequest;

    public GpsLogController(String deviceId, TravelMode source) {
        new StartupSetting();
        this.deviceId = deviceId;
        this.logConfig = source;
    }

    /**
     * Returns with only a warning when the package manager, the package info, its service list or
     * a matching entry is missing. Otherwise it binds the selected connections and reports through
     * a listener built from resultCallback.
     */
    public final void bindService(final Context context, final ResultCallback resultCallback) {
        final String className = NTGPSLogService.class.getCanonicalName();
        final PackageManager packageManager = context.getPackageManager();
        if (packageManager == null) {
            NavigationLogger.logWarning(TAG, "bind: NTGPSLogService.class is not defined in AndroidManifest.xml.");
            return;
        }

        PackageInfo packageInfo;
        try {
            packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0x4);
        } catch (PackageManager.NameNotFoundException ex) {
            NavigationLogger.logWarning(TAG, "bind: NTGPSLogService.class is not defined in AndroidManifest.xml.");
            return;
        }

        final ServiceInfo[] serviceInfos = packageInfo.services;
        if (serviceInfos == null) {
            NavigationLogger.logWarning(TAG, "bind: NTGPSLogService.class is not defined in AndroidManifest.xml.");
            return;
        }

        boolean found = false;
        for (ServiceInfo info : serviceInfos) {
            // Matching is by substring of each entry's string form, so any entry whose text
            // contains the canonical class name counts.
            if (info.toString().contains(className)) {
                found = true;
                break;
            }
        }

        if (!found) {
            NavigationLogger.logWarning(TAG, "bind: NTGPSLogService.class is not defined in AndroidManifest.xml.");
            return;
        }

        // resultCallback is wired in only here; once a manager exists, a different callback passed
        // to a later bindService is not used.
        if (this.connectionManager == null) {
            this.connectionManager = new ConnectionManager(context, new GpsLogServiceListener(this, resultCallback));
        }

        ConnectionManager.State connectionState = this.connectionManager.getState();
        // Any state other than UNBIND means binding is under way or done, so a repeated call
        // starts nothing new.
        if (connectionState != ConnectionManager.State.UNBIND) {
            return;
        }

        // bind every connection selected by the manager's mask that is not bound yet
        ConnectionManager manager = this.connectionManager;
        HashMap connections = manager.connections;
        for (Integer key : (Set<Integer>) connections.keySet()) {
            // A key is selected when it shares a bit with connectionMask. With a mask of 4, key 4
            // gives 4 & 4 = 4 and is bound, while key 2 gives 0 and is skipped.
            if ((key.intValue() & manager.connectionMask) != 0) {
                ConnectionManager.Connection connection = (ConnectionManager.Connection) connections.get(key);
                if (connection.state == ConnectionManager.State.UNBIND) {
                    // Marked CONNECT before binding. A false return from bindService puts it back
                    // to UNBIND, so a later bindService can try it again.
                    connection.state = ConnectionManager.State.CONNECT;
                    Intent intent = connection.createIntent(manager.context);
                    if (!manager.context.bindService(intent, connection, Context.BIND_AUTO_CREATE)) {
                        connection.state = ConnectionManager.State.UNBIND;
                    }
                }
            }
        }
    }

    @Override
    public final AbsLibraStarterSetting getStarterSetting() {
        // Each call returns a new StartupSetting(0).
        return new StartupSetting(0);
    }

    @Override
    public final void setStarterSetting(AbsLibraStarterSetting linkedSetting) {
        StartupSetting starterSetting = (StartupSetting) linkedSetting;
        this.starterSetting = new StartupSetting(0);
    }

    @Override
    public final AbsLibraDynamicSetting getDynamicSetting() {
        // Wraps the stored setting in a new PollSetting object on every call, so callers never
        // receive the field itself.
        return new PollSetting(this.dynamicSetting);
    }

    @Override
    public final void setDynamicSetting(AbsLibraDynamicSetting setting) {
        // The argument must be a PollSetting or the cast throws ClassCastException. The setting is
        // stored before the service check, so getDynamicSetting reflects it even while no service
        // is set.
        PollSetting pollSetting = this.dynamicSetting = new PollSetting((PollSetting) setting);
        if (this.gpsLogService == null) {
            return;
        }

        // The upload period and the sample interval are given in seconds.
        this.gpsLogService.logWriter.setSendInterval(pollSetting.timeoutSec * 1000);
        NTGPSLogService ntgpsLogService = this.gpsLogService;
        int updateDelay = this.dynamicSetting.updateMode;
        ntgpsLogService.logWriter.sampleIntervalMs = updateDelay * 1000;
    }

    public final void unbindService() {
        // This must run before gpsLogService is cleared, because isBound needs the service;
        // without it, a pending upload would not be flushed.
        this.stopLogging();
        this.gpsLogService = null;
        if (this.connectionManager != null) {
            if (this.connectionManager.getState() != ConnectionManager.State.UNBIND) {
                HashMap connections = this.connectionManager.connections;
                for (Integer key : (Set<Integer>) connections.keySet()) {
                    // Uses the fixed mask 4 rather than connectionMask, so key 4 or 5 matches
                    // while key 2 does not.
                    if ((key.intValue() & 4) != 0) {
                        ConnectionManager.Connection connection = (ConnectionManager.Connection) connections.get(key);
                        // Only connections in BIND are unbound through the context, but every
                        // matching one is reset to UNBIND with its binder cleared.
                        if (connection.state == ConnectionManager.State.BIND) {
                            this.connectionManager.context.unbindService(connection);
                        }
                        connection.state = ConnectionManager.State.UNBIND;
                        connection.binder = null;
                    }
                }
            }
        }
        // Dropping the manager makes the next bindService build a new one with that call's
        // callback.
        this.connectionManager = null;
    }

    /**
     * True only when a manager exists, its state is BIND and the service reference is set.
     */
    public final boolean isBound() {
        if (this.connectionManager == null) {
            return false;
        }

        if (this.connectionManager.getState() != ConnectionManager.State.BIND) {
            return false;
        }

        if (this.gpsLogService == null) {
            return false;
        }

        return true;
    }

    public final void stopLogging() {
        if (!this.isBound()) {
            return;
        }

        // Also requires the logging flag, so a bound service that is not logging is left alone.
        if(this.bound == false) {
            return;
        }

        this.bound = false;
        NTGPSLogService logService = this.gpsLogService;
        JaltatorUploader uploader = logService.logWriter;
        // With an upload pending, the timer is stopped and sendPending is cleared before trySend
        // is called directly.
        if (uploader.sendPending) {
            uploader.stopTimer();
            logService.logWriter.sendPending = false;
            logService.logWriter.trySend();
        }
    }

    public interface ServiceCallback {

    }
}
