/*
 * Starts and stops device positioning through the NavigationService singleton and adjusts its
 * NotifySetting. start registers whatever ResultForwarder the listener field holds at that moment
 * in the NaviServiceController's listener registry, then turns VICS, probe and notify on and
 * alerts off. setPositioningEnabled and isPositioningEnabled read and write only the VICS flag of
 * that same setting.
 */
package app.navi;

import android.Manifest;
import android.content.pm.PackageManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.navi.NaviApiContext;

import go.PositionUpdateListener;
import app.location2.NavigationService;
import libra.settings.NotifySetting;
import androidx.core.content.ContextCompat;

import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 位置情報の受信を開始・停止するコントローラ。
 */
public final class LocationController extends NaviManagerBase {

    /**
     * ResultForwarder.onSpeechChanged calls this without a null check, so it has to be set before
     * position events arrive.
     */
    @Nullable
    public PositionUpdateListener locationSource;

    /**
     * Read only when start runs; assigning it afterwards does not register it.
     */
    @Nullable
    public ResultForwarder listener;

    public LocationController(@NonNull final NaviApiContext context) {
        super(context);
    }

    @Override
    public final void startPositioningIfPermitted() {
        // Without the fine-location permission this returns silently and the caller gets no signal
        // that positioning did not start.
        if (ContextCompat.checkSelfPermission(naviApiContext, Manifest.permission.ACCESS_FINE_LOCATION)
            != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        NavigationService.getInstance().startPositioning();
    }

    @Override
    public final void start() {
        final NaviApiContext apiContext = naviApiContext;
        final NaviServiceController service = apiContext.getNaviService();
        final ResultForwarder forwarder = listener;
        // The registry and list are created on first use; the forwarder is added only once, so a
        // later start (the screen started again) does not deliver every event to it twice.
        NaviServiceController.ListenerRegistry registry = service.listenerSet;
        if (registry == null) {
            registry = new NaviServiceController.ListenerRegistry();
            service.listenerSet = registry;
        }
        if (registry.listeners == null) {
            registry.listeners = new CopyOnWriteArrayList<>();
        }
        registry.listeners.addIfAbsent(forwarder);
        // The NotifySetting from getDynamicSetting is changed field by field and then passed back
        // through applySetting.
        final NotifySetting locationVicsCode = NavigationService.getInstance().getDynamicSetting(NotifySetting.class);
        locationVicsCode.enableVics = true;
        locationVicsCode.enableAlert = false;
        locationVicsCode.enableProbe = true;
        locationVicsCode.enableNotify = true;
        NavigationService.getInstance().applySetting(locationVicsCode);
    }

    /**
     * Whether the traffic information (VICS) of the notify setting is on.
     */
    public final boolean isPositioningEnabled() {
        return NavigationService.getInstance().getDynamicSetting(NotifySetting.class).enableVics;
    }

    /**
     * NotifySetting の有効状態を変更し、変化があれば適用する.
     *
     * @param positioningCode Boolean
     */
    public final void setPositioningEnabled(@NonNull final Boolean positioningCode) {
        final NotifySetting locationVicsCode = NavigationService.getInstance().getDynamicSetting(NotifySetting.class);
        // Returns early when the flag already matches, so applySetting runs only on a real change;
        // a null Boolean throws NullPointerException at the unboxing here.
        if (locationVicsCode.enableVics == positioningCode.booleanValue()) {
            return;
        }
        locationVicsCode.enableVics = positioningCode;
        NavigationService.getInstance().applySetting(locationVicsCode);
    }

    @Override
    public final void pause() {
    }

    /**
     * Stops positioning only; the forwarder stays in the listener registry.
     */
    @Override
    public final void stop() {
        NavigationService.getInstance().stopPositioning();
    }
}
