package app.location2;

import android.content.Context;

import app.navi.ServiceEventListener;
import properties.GuideProperties;
import properties.MapProperties;
import properties.PositionProperties;
import properties.RouteSearchProperties;
import properties.VoicePlaybackProperties;
import com.sysazo.components.common.location.NTDatum;

/**
 * Supplies the property groups, Android context, datum, files path and event listener that
 * navigation reads, plus the initialize, stop, finish and start lifecycle calls.
 */
public interface NavigationContext {
    MapProperties getMapProperties();

    PositionProperties getPositionProperties();

    RouteSearchProperties getRouteSearchProperties();

    GuideProperties getGuideProperties();

    VoicePlaybackProperties getVoicePlaybackProperties();

    Context getContext();

    void onInitialize();

    NTDatum getDatum();

    void onStop();

    String getFilesPath();

    ServiceEventListener createListener();

    void onFinish();

    void onStart();

    void release();

    /** Navigation runs online: ConnectionMode has no other value. */
    default ConnectionMode getConnectionMode() {
        return ConnectionMode.ONLINE;
    }

    /** The vehicle is the car the app drives. */
    default TravelMode getVehicleType() {
        return TravelMode.CAR;
    }

    /** Japanese unless the TTS engine speaks English (LibraContextFactory reads it from the engine). */
    default Language getLanguage() {
        return Language.JA_JP;
    }
}
