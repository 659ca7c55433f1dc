/*
 * Supplies the navigation library's start-up configuration from one NaviInitializer. Each getter
 * builds a fresh properties object on every call: server URLs join urlInitializer.libraBaseUri
 * with a fixed path, and setting objects are taken from initialSettingInitializer, with one from
 * baseInitializer. createListener links library events back to the controller through a
 * ServiceEventListener, and getWebRequestConfig wraps this instance. NaviServiceController.start
 * creates one of these per start and passes it to NavigationService.INSTANCE.initialize.
 */
package app.navi;

import androidx.annotation.NonNull;

import com.sysazo.navi.NaviContext;

import app.navi.core.NaviInitializer;
import navicore.MapImageFormat;
import app.location2.NaviInitializerBase;
import properties.GuideProperties;
import properties.MapProperties;
import properties.NaviLogProperties;
import properties.PositionProperties;
import properties.RouteSearchProperties;
import properties.VoicePlaybackProperties;
import properties.WeatherProperties;
import libra.settings.DistanceSetting;
import libra.settings.DynamicSettings;
import libra.settings.MapSetting;
import libra.settings.NotifySetting;
import libra.settings.RangeSetting;
import libra.settings.RetrySetting;

/**
 * Libra に対する設定処理実装.
 */
public final class DealerSettings extends NaviInitializerBase {

    /**
     * Handed to each ServiceEventListener that createListener builds; that listener reads the
     * controller's listenerSet on every event.
     */
    @NonNull
    public final NaviServiceController controller;

    /**
     * Holds every URL and setting object the getters return. It is read anew on each getter call,
     * so a field changed on it is seen by the next call.
     */
    @NonNull
    public final NaviInitializer initializer;

    public DealerSettings(
        @NonNull final NaviServiceController controller,
        @NonNull final NaviContext context,
        @NonNull final NaviInitializer callbacks) {
        super(context);
        this.controller = controller;
        initializer = callbacks;
    }

    /**
     * EventListener.
     */
    @NonNull
    @Override
    public final ServiceEventListener createListener() {
        // A new listener is returned on each call, and every one of them shares this controller
        // and therefore the same listener registry.
        return new ServiceEventListener(controller);
    }

    /**
     * NaviLogProperties.
     *
     * @return NaviLogProperties
     */
    @NonNull
    @Override
    public final NaviLogProperties getJaltaTorProperties() {
        // The path is appended with no separator, so libraBaseUri must end with a slash; e.g. a base of
        // "x/" gives "x/jaltator/regist".
        final StringBuilder urlBuilder = new StringBuilder();
        // With a base of "x/" the request URL becomes "x/jaltator/regist"; the value is built once
        // per call and passed to the NaviLogProperties constructor.
        urlBuilder.append(initializer.urlInitializer.libraBaseUri).append("jaltator/regist");
        return new NaviLogProperties(urlBuilder.toString());
    }

    /**
     * PositionProperties.
     *
     * @return PositionProperties
     */
    @NonNull
    @Override
    public final PositionProperties getPositionProperties() {
        final PositionProperties props = new PositionProperties();
        props.starterSetting = new DistanceSetting();
        props.dynamicSetting = new RangeSetting();
        final NaviInitializer.ManagerSet managerSet = initializer.initialSettingInitializer;
        // The two default objects created just above are replaced here, so the returned properties
        // hold the same networkParams and authParams references that the initializer holds.
        props.starterSetting = managerSet.networkParams;
        props.dynamicSetting = managerSet.authParams;
        return props;
    }

    /**
     * VoicePlaybackProperties.
     *
     * @return VoicePlaybackProperties
     */
    @NonNull
    @Override
    public final VoicePlaybackProperties getVoicePlaybackProperties() {
        final StringBuilder urlBuilder = new StringBuilder();
        // Same rule as the other URLs: without a trailing slash on libraBaseUri the path runs into the
        // host part.
        urlBuilder.append(initializer.urlInitializer.libraBaseUri).append("tts/synthesize");
        // Only serverUrl is set; every other field keeps whatever the VoicePlaybackProperties
        // constructor gives it.
        final VoicePlaybackProperties props = new VoicePlaybackProperties();
        props.serverUrl = urlBuilder.toString();
        return props;
    }

    /**
     * WebRequestConfig.
     *
     * @return WebRequestConfig
     */
    @NonNull
    @Override
    public final DealerCallbacks getWebRequestConfig() {
        // Each call returns a distinct wrapper, but all of them point back to this same settings
        // instance.
        return new DealerCallbacks(this);
    }

    /**
     * RouteSearchProperties.
     *
     * @return RouteSearchProperties
     */
    @NonNull
    @Override
    public final RouteSearchProperties getRouteSearchProperties() {
        final RouteSearchProperties props = new RouteSearchProperties();
        props.starterSetting = initializer.initialSettingInitializer.cacheParams;
        // Unlike the other getters, the dynamic setting here is read from baseInitializer rather
        // than initialSettingInitializer.
        props.dynamicSetting = initializer.baseInitializer.voiceSettingFilePath;
        return props;
    }

    /**
     * MapProperties.
     *
     * @return MapProperties
     */
    @NonNull
    @Override
    public final MapProperties getMapProperties() {
        final MapProperties props = new MapProperties();
        props.starterSetting = new RetrySetting();
        props.dynamicSetting = new DynamicSettings();
        // The image format is always BMP, whatever the initializer holds.
        props.imageFormat = MapImageFormat.BMP;
        // The new RetrySetting is replaced by the initializer's storage object, while
        // dynamicSetting keeps the new DynamicSettings instance.
        props.starterSetting = initializer.initialSettingInitializer.storage;
        return props;
    }

    /**
     * WeatherProperties.
     *
     * @return WeatherProperties
     */
    @NonNull
    @Override
    public final WeatherProperties getWeatherProperties() {
        final StringBuilder urlBuilder = new StringBuilder();
        // With a base of "x/" this gives "x/weather/android/info".
        urlBuilder.append(initializer.urlInitializer.libraBaseUri).append("weather/android/info");
        return new WeatherProperties(urlBuilder.toString());
    }

    /**
     * BaseUrl.
     *
     * @return 地図配信の URL
     */
    @NonNull
    @Override
    public final String getBaseUrl() {
        final StringBuilder urlBuilder = new StringBuilder();
        // Map delivery endpoint; libraBaseUri needs the same trailing slash as the other endpoints.
        urlBuilder.append(initializer.urlInitializer.libraBaseUri).append("mocha/mapdealer");
        return urlBuilder.toString();
    }

    /**
     * GuideProperties.
     *
     * @return GuideProperties
     */
    @NonNull
    @Override
    public final GuideProperties getGuideProperties() {
        final GuideProperties props = new GuideProperties();
        props.starterSetting = new MapSetting();
        props.dynamicSetting = new NotifySetting();
        // Only the start-up (map) setting comes from the initializer; the notify setting keeps the
        // new default instance.
        props.starterSetting = initializer.initialSettingInitializer.locationParams;
        return props;
    }

    /**
     * Release.
     */
    @Override
    public final void release() {
    }
}
