package app.location2;

import android.content.Context;

import app.navi.ServiceEventListener;
import app.properties.GuidanceProperties;
import app.properties.MapProperties;
import app.properties.NavigationProperties;
import app.properties.RouteSearchProperties;
import app.properties.VoicePlaybackProperties;
import com.sysazo.components.common.location.NTDatum;

/**
 * Supplies the property groups, Android context, datum, name and event listener that navigation
 * reads, plus the initialize, reset, pause and resume lifecycle calls.
 */
public interface NavigationContext {
    MapProperties getMapProperties();

    NavigationProperties getNavigationProperties();

    RouteSearchProperties getRouteSearchProperties();

    GuidanceProperties getGuidanceProperties();

    VoicePlaybackProperties getVoicePlaybackProperties();

    Context getContext();

    void initialize();

    NTDatum getDatum();

    void reset();

    String getName();

    ServiceEventListener getEventListener();

    void pause();

    void resume();
}
