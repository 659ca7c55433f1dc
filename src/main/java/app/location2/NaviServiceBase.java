/*
 * Builds the navigation components (positioning, GPS log, route search, route simulation, voice,
 * guidance) from one NavigationContext. The constructor validates the context: an online context
 * needs a base URL, which becomes the shared WebRequestConfig, and a local-map context needs an
 * existing directory or file, which becomes the file accessor. Each create method reads properties
 * from the context and passes their starter and then dynamic settings to the new component as
 * visitor. The guidance holder and weather service are created lazily, once, under separate locks;
 * createNavigation wires both to the GuidanceController it returns.
 */
package app.location2;

import com.sysazo.components.positioning2.location.LocationTask;
import com.sysazo.components.navi.navigation.NavigationController;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.sysazo.components.common.fileaccessor.NTFileAccessor;
import com.sysazo.components.common.fileaccessor.NTPlainZipAccessor;
import com.sysazo.components.common.fileaccessor.NTStdioAccessor;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.routesearch.guidance.NTOnlineWeatherLoader;
import com.sysazo.libra.exception.LibraServiceInitializeException;

import app.navi.DealerCallbacks;
import app.util.NavigationLogger;
import debuglog.DebugLogSettings;
import debuglog.DebugLogger;
import app.drawable.UrlUtils;
import properties.MapProperties;
import properties.NaviLogProperties;
import properties.GuideProperties;
import properties.RouteSearchProperties;
import properties.PositionProperties;
import properties.VoicePlaybackProperties;

import java.io.File;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

public abstract class NaviServiceBase {

    static {
        NavigationLogger.tagFor(NaviServiceBase.class);
    }

    /**
     * Guards lazy creation of weatherService in getWeatherService.
     */
    public final Object lock = new Object();
    /**
     * Guards lazy creation of navigationHolder in getGuidanceHolder.
     */
    public final Object routeLock = new Object();
    /**
     * Accessor over the local map data; null unless the context is a LocalMapInitializer. finalize
     * destroys it.
     */
    public final NTFileAccessor fileAccessor;
    /**
     * Null unless the context is an OnlineInitializer. It is handed to the route matcher, GPS log,
     * route search, TTS, guide media and weather loaders, so for other contexts these all receive
     * null.
     */
    public final WebRequestConfig webConfig;
    public final NavigationContext context;
    /**
     * Set only by getGuidanceHolder under routeLock; assign it elsewhere only while holding that
     * lock.
     */
    public StarterSettingsHolder navigationHolder;
    /**
     * Set only by getWeatherService under lock; assign it elsewhere only while holding that lock.
     */
    public WeatherGuidanceHandler weatherService;

    public NaviServiceBase(NavigationContext context) {
        this.context = context;

        final WebRequestConfig webConfig;
        // Only online contexts get web settings. A null or empty base URL aborts construction with
        // LibraServiceInitializeException.
        if (context instanceof OnlineInitializer) {
            OnlineInitializer onlineInitializer = ((OnlineInitializer) context);
            String baseUrl = onlineInitializer.getBaseUrl();
            if (TextUtils.isEmpty(baseUrl)) {
                throw new LibraServiceInitializeException(new IllegalArgumentException("This initializer has not base url setting."));
            }
            Context appContext = context.getContext();
            DealerCallbacks option = onlineInitializer.getWebRequestConfig();
            // The dealer callbacks become the header provider; WebRequestConfig.getHeaders casts
            // that provider back to DealerCallbacks.
            webConfig = new WebRequestConfig(appContext, baseUrl, option);
        }
        else {
            webConfig = null;
        }
        this.webConfig = webConfig;

        final NTFileAccessor holder;
        // A local map context must name a non-empty path that exists. A directory is read with a
        // stdio accessor and a regular file with a zip accessor.
        if (context instanceof LocalMapInitializer) {
            String localDataPath = ((LocalMapInitializer) context).getLocalDataPath();
            if (TextUtils.isEmpty(localDataPath)) {
                throw new LibraServiceInitializeException(
                    new IllegalArgumentException("The local map data path for this initializer is empty.")
                );
            }

            File dataFile = new File(localDataPath);
            if (!dataFile.exists()) {
                throw new LibraServiceInitializeException(
                    new IllegalArgumentException("local map data does not exist.")
                );
            }

            try {
                if (dataFile.isDirectory()) {
                    holder = new NTStdioAccessor(localDataPath, "navigation");
                }
                else if (dataFile.isFile()) {
                    holder = new NTPlainZipAccessor(localDataPath, "navigation");
                }
                else {
                    // A path that exists but is neither a directory nor a regular file is also
                    // rejected.
                    throw new IllegalArgumentException("The local map data path for this initializer is invalid.");
                }
            }
            catch (IOException | IllegalArgumentException e) {
                throw new LibraServiceInitializeException(e);
            }
        }
        else {
            holder = null;
        }
        this.fileAccessor = holder;

        context.onStop();

        // Debug log output; never active since no debug path is given.
        if (!TextUtils.isEmpty(null)) {
            String marker = UrlUtils.joinPath(null, "_debug_log_out");
            if (marker != null && new File(marker).exists()) {
                String logPath = UrlUtils.joinPath(null, "log");
                File logDir = new File(logPath);
                String logDirPath;
                if (!logDir.mkdirs() && !logDir.isDirectory()) {
                    logDirPath = "";
                }
                else {
                    logDirPath = logDir.getAbsolutePath();
                }
                if (logDirPath != null) {
                    DateFormat format = new SimpleDateFormat("yyyyMMdd");
                    DebugLogSettings.directory = com.sysazo.components.map3.options.access.loader.online.StringBuilderUtils.startBuilder(logDirPath)
                            .append(File.separator).append(format.format(new Date())).toString();
                    File dayDir = new File(DebugLogSettings.directory);
                    if (!dayDir.exists()) {
                        dayDir.mkdir();
                    }
                }
                else {
                    DebugLogSettings.directory = null;
                }
                synchronized (DebugLogger.class) {
                    throw null;
                }
            }
        }
    }

    /*
     * Initialize
     */

    public final PositioningLocationProvider createLocation() {
        context.getGuideProperties();
        Context appContext = context.getContext();
        // The context's start and initialize hooks run before any positioning object is built; for
        // NaviInitializerBase subclasses they do nothing.
        context.onStart();
        context.onInitialize();
        TravelMode type = TravelMode.CAR;
        GuideProperties properties = context.getGuideProperties();
        NTDatum datum = context.getDatum();

        // positioning feature
        com.sysazo.components.positioning2.location.SensorLocationProvider factory =
                new com.sysazo.components.positioning2.location.SensorLocationProvider(appContext);
        // The positioning state pairs the sensor provider with the context datum (Tokyo for
        // NaviInitializerBase subclasses).
        com.sysazo.components.positioning2.location.PositioningState pos =
                new com.sysazo.components.positioning2.location.PositioningState(factory, datum);

        // switch positioning to car mode
        com.sysazo.components.positioning2.location.PositioningState.Config modeState = pos.handler.config;
        com.sysazo.components.positioning2.location.VehicleType travelMode =
                com.sysazo.components.positioning2.location.VehicleType.CAR;
        // The car mode is sent to the positioning handler as a message and is also stored on the
        // config at once, so the config already reads CAR before the message is handled.
        Handler modeHandler = modeState.handler;
        modeHandler.sendMessage(modeHandler.obtainMessage(71, travelMode));
        modeState.vehicleType = travelMode;

        File morphTable = appContext.getFilesDir();
        // The learning folder under the app files directory is reused if present and created if
        // missing. Its path reaches the positioning handler only when the folder exists or mkdir
        // succeeds.
        if (morphTable != null) {
            String morphPath = morphTable.getPath();
            if (pos.handler != null) {
                File nlPath = new File(morphPath, "pos_learn");
                if (nlPath.exists() || nlPath.mkdir()) {
                    Handler learnHandler = pos.handler;
                    learnHandler.sendMessage(learnHandler.obtainMessage(72, nlPath.getPath()));
                }
            }
        }

        String filesPath = context.getFilesPath();
        String separator = File.separator;
        File cacheFile;
        // Avoids a doubled separator: "/files/" and "/files" both give "/files/cache".
        if (filesPath.endsWith(separator)) {
            cacheFile = new File(filesPath.concat("cache"));
        }
        else {
            cacheFile = new File(filesPath + separator + "cache");
        }
        // mkdirs returns false when the folder already exists, so isDirectory decides. A folder
        // that can neither be made nor found yields an empty path.
        String path = !cacheFile.mkdirs() && !cacheFile.isDirectory() ? "" : cacheFile.getAbsolutePath();

        // positioning route matcher
        LocationTask.ConfigLocationTask observer =
                new LocationTask.ConfigLocationTask(path, webConfig);

        // event listener
        DefaultLocationListener listener = new DefaultLocationListener();

        // instance
        StateHolder task = new StateHolder(listener);
        // The provider and the positioning state point at each other: the handler's listener is
        // the provider, so positioning events reach it.
        PositioningLocationProvider positioningTask =
                new PositioningLocationProvider(appContext, type, task, datum);
        positioningTask.positioningManager = pos;
        pos.handler.listener = positioningTask;
        positioningTask.routeMatcher = observer;
        // Starter settings are applied before dynamic ones; every create method here uses this
        // same order.
        properties.starterSetting.acceptVisitor(positioningTask);
        properties.dynamicSetting.acceptVisitor(positioningTask);

        return positioningTask;
    }

    /**
     * Returns null for a non-online context or when there are no log properties. Otherwise the
     * controller gets the session id from those properties and the shared web settings.
     */
    public final GpsLogController createJaltaTor() {
        if (!(context instanceof OnlineInitializer)) {
            return null;
        }

        NaviLogProperties properties = ((OnlineInitializer) context).getJaltaTorProperties();
        if (properties == null) {
            return null;
        }
        context.onInitialize();

        TravelMode source = TravelMode.CAR;
        String sessionId = properties.sessionId;
        GpsLogController controller = new GpsLogController(sessionId, source);

        properties.starterSetting.acceptVisitor(controller);
        properties.dynamicSetting.acceptVisitor(controller);
        controller.connectionCallback = this.webConfig;
        return controller;
    }

    /**
     * Creates one holder under routeLock on the first call and returns the same one afterwards. A
     * non-online context always gets null and nothing is created.
     */
    public final StarterSettingsHolder getGuidanceHolder() {
        synchronized (routeLock) {
            if (context instanceof OnlineInitializer) {
                if (this.navigationHolder == null) {
                    this.navigationHolder = new StarterSettingsHolder((OnlineInitializer) context);
                }
                return this.navigationHolder;
            }
        }
        return null;
    }

    /**
     * Creates one handler under lock on the first call and returns the same one afterwards. A
     * non-online context gets null. The handler's loader is null when the context has no weather
     * properties.
     */
    public final WeatherGuidanceHandler getWeatherService() {
        synchronized (lock) {
            if (context instanceof OnlineInitializer) {
                if (this.weatherService == null) {
                    this.weatherService = new WeatherGuidanceHandler(
                            (OnlineInitializer) context, webConfig);
                }
                return this.weatherService;
            }
        }
        return null;
    }

    /**
     * Builds an online route search for all transport modes with the shared web settings and the
     * context datum, taking the search option from the route search properties.
     */
    public final RouteSearchCoordinator createRouteSearch() {
        context.onStart();

        RouteSearchProperties property = context.getRouteSearchProperties();
        com.sysazo.components.routesearch.search.OnlineRouteSearch routeSearch = new com.sysazo.components.routesearch.search.OnlineRouteSearch(
                context.getContext(), webConfig, null,
                com.sysazo.components.routesearch.search.TransportMode.ALL, context.getDatum());
        routeSearch.useSearchOption = property.searchOption;

        RouteSearchCoordinator instance = new RouteSearchCoordinator(routeSearch);
        property.starterSetting.acceptVisitor(instance);
        property.dynamicSetting.acceptVisitor(instance);

        return instance;
    }

    /**
     * The simulation controller is configured only from the position properties.
     */
    public final RouteSimulationController createRouteListener() {
        PositionProperties condition = context.getPositionProperties();
        context.getGuideProperties();

        RouteSimulationController component = new RouteSimulationController();
        condition.starterSetting.acceptVisitor(component);
        condition.dynamicSetting.acceptVisitor(component);
        return component;
    }

    /**
     * The handler is built only after TTS initialization reports success, because its constructor
     * reads the engine from TtsEngine.INSTANCE.
     */
    public final VoicePlaybackHandler createVoice() {
        Context appContext = context.getContext();
        VoicePlaybackProperties properties =
                context.getVoicePlaybackProperties();

        String path = context.getFilesPath();
        context.onInitialize();

        // initialize TTS
        com.sysazo.components.texttospeech.TtsEngine.Vehicle acc = createTtsConfig(TravelMode.CAR);
        com.sysazo.components.texttospeech.TtsEngine.Config config =
                new com.sysazo.components.texttospeech.TtsEngine.Config(path, acc);
        // Subclasses choose the engine name, the vehicle config and the language through the
        // abstract hooks, so TTS setup differs between services only there.
        config.engineName = getVoiceEngineName(properties);
        config.webConfig = webConfig;

        context.onFinish();
        config.language = createTtsEngine(Language.JA_JP);
        config.dictionaryPath = null;

        boolean res = com.sysazo.components.texttospeech.TtsEngine.initialize(appContext, config);
        if (!res) {
            throw new LibraServiceInitializeException(new IllegalStateException("Text to speech initialize failed!!"));
        }

        // Settings are applied after construction; the handler's AudioSetting stays null until the
        // dynamic visitor has run.
        VoicePlaybackHandler handler = new VoicePlaybackHandler(appContext);
        properties.starterSetting.acceptVisitor(handler);
        properties.dynamicSetting.acceptVisitor(handler);
        return handler;
    }

    public final GuidanceController createNavigation() {
        Context appContext = context.getContext();
        MapProperties properties = context.getMapProperties();
        context.onStart();
        com.sysazo.components.routesearch.guidance.NTMediaLoaderConfig cancelCodes =
                new com.sysazo.components.routesearch.guidance.NTMediaLoaderConfig();
        // Maps the image format by ordinal: 0 gives BMP, 1 gives WEBP, and any other value throws
        // IllegalArgumentException before any loader is built.
        int imageType = properties.imageFormat.ordinal();
        final com.sysazo.components.routesearch.guidance.NTMediaLoaderConfig.ImageFormat val;
        switch(imageType) {
            case 0:
                val = com.sysazo.components.routesearch.guidance.NTMediaLoaderConfig.ImageFormat.BMP;
                break;
            case 1:
                val = com.sysazo.components.routesearch.guidance.NTMediaLoaderConfig.ImageFormat.WEBP;
                break;
            default:
                throw new IllegalArgumentException("Undefined guide image format.");
        }
        cancelCodes.imageFormat = val;

        com.sysazo.components.routesearch.guidance.NTOnlineMediaLoader guidanceConfig =
                new com.sysazo.components.routesearch.guidance.NTOnlineMediaLoader(
                        appContext, webConfig, cancelCodes);
        // Going through the shared getters creates the weather service and guidance holder on
        // first use, so both exist before they are wired below; for a non-online context both are
        // null.
        WeatherGuidanceHandler weatherService = getWeatherService();
        NTOnlineWeatherLoader weatherObserver = weatherService != null ? weatherService.loader : null;

        StarterSettingsHolder guideModule = getGuidanceHolder();

        NavigationController navi =
                new NavigationController(appContext, guidanceConfig, weatherObserver, null);
        navi.guidance.setEnableTTS(true);

        context.getGuideProperties();

        GuidanceController instance = new GuidanceController(navi, appContext);
        properties.starterSetting.acceptVisitor(instance);
        properties.dynamicSetting.acceptVisitor(instance);

        // The listener is set before the weather settings are visited, because
        // WeatherGuidanceHandler.setDynamicSetting casts it to GuidanceController when the
        // guidance type changes.
        if (weatherService != null) {
            weatherService.listener = instance;
            // Weather settings are visited only when a loader exists, that is, when weather
            // properties were supplied.
            if (weatherService.loader != null) {
                weatherService.setting.acceptVisitor(weatherService);
                weatherService.dynamicSetting.acceptVisitor(weatherService);
            }
        }
        if (guideModule != null) {
            guideModule.listener = instance;
        }
        return instance;
    }

    /**
     * Calls fileAccessor.destroy() only when a local map accessor exists. super.finalize runs even if
     * that call throws.
     */
    @Override
    public final void finalize() throws Throwable {
        try {
            if (fileAccessor != null) {
                fileAccessor.destroy();
            }
        }
        finally {
            super.finalize();
        }
    }

    /**
     * Supplies the TTS language; createVoice passes Language.JA_JP.
     */
    public abstract com.sysazo.components.texttospeech.TtsLanguage createTtsEngine(Language jaJp);

    /**
     * Supplies the TTS vehicle config; createVoice passes TravelMode.CAR.
     */
    public abstract com.sysazo.components.texttospeech.TtsEngine.Vehicle createTtsConfig(TravelMode mode);

    /**
     * Chooses the TTS engine name from the voice properties.
     */
    public abstract String getVoiceEngineName(VoicePlaybackProperties properties);
}
