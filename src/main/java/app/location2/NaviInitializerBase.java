/*
 * Base OnlineInitializer bound to the application Context taken from a NaviContext. The lifecycle
 * hooks do nothing, the files path is the app's files directory, the datum is Tokyo and no weather
 * properties are returned. Route search and voice properties are left to subclasses.
 */
package app.location2;

import android.content.Context;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.navi.NaviContext;

import properties.RouteSearchProperties;
import properties.VoicePlaybackProperties;
import properties.WeatherProperties;

public abstract class NaviInitializerBase implements OnlineInitializer {

    public final Context context;

    public NaviInitializerBase(NaviContext context) {
        // Stores the application context of the NaviContext, not the NaviContext itself;
        // getFilesPath and getContext both use it.
        this.context = context.getApplicationContext();
    }

    @Override
    public final void onStart() {
        // noop
    }

    @Override
    public final void onInitialize() {
        // noop
    }

    @Override
    public final String getFilesPath() {
        return context.getFilesDir().toString();
    }

    @Override
    public WeatherProperties getWeatherProperties() {
        // With null here, WeatherGuidanceHandler builds no loader, so weather guidance stays off
        // unless a subclass overrides this.
        return null; // not set
    }

    @Override
    public final void onStop() {
        // noop
    }

    @Override
    public final Context getContext() {
        return context;
    }

    @Override
    public final NTDatum getDatum() {
        return NTDatum.TOKYO;
    }

    @Override
    public final void onFinish() {
        // noop
    }

    @Override
    public abstract RouteSearchProperties getRouteSearchProperties();

    @Override
    public abstract VoicePlaybackProperties getVoicePlaybackProperties();
}
