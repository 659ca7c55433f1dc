/*
 * Creates a LibraContext for a navigation context and wires it up. createContext registers handler
 * components into the context's fields by reflection through registerComponent. It then reads the
 * language of the registered voice engine and sets the matching guide language on the route
 * searcher and on navigation guidance. NavTtsSettings builds most of the components, and its file
 * accessor is destroyed once registration ends, whether it succeeds or fails.
 */
package app.location2;

import app.routesearch.async.GuidePointRequestManager;
import app.util.NavigationLogger;
import com.sysazo.components.common.fileaccessor.NTFileAccessor;
import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.components.routesearch.guidance.NTGuideLanguage;
import com.sysazo.components.texttospeech.TtsLanguage;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInitializeException;
import events.ListenerHub;
import tts.playback.PlaybackQueue;

import java.lang.reflect.Field;

public final class LibraContextFactory {
    public static final String tag = NavigationLogger.tagFor(LibraContextFactory.class);

    public static LibraContext createContext(NavigationContext navigationContext) {
        navigationContext.getConnectionMode();
        // Route settings always get ONLINE and CAR.
        ConnectionMode connectionMode = ConnectionMode.ONLINE;
        navigationContext.getVehicleType();
        TravelMode travelMode = TravelMode.CAR;
        navigationContext.getLanguage();
        RouteSettings routeSettings = new RouteSettings(connectionMode, travelMode);
        LibraContext libraContext = new LibraContext(navigationContext.getContext(), routeSettings);
        NavTtsSettings navTtsSettings = null;
        try {
            try {
                // Each component goes into the first field that accepts its type, so a later
                // component of a compatible type overwrites an earlier one in that field.
                registerComponent(libraContext, navigationContext.createListener());
                registerComponent(libraContext, new GuidePointRequestManager(libraContext));
                registerComponent(libraContext, new PlaybackQueue(libraContext));
                registerComponent(libraContext, new LibraStateMachine(libraContext));
                // Assigned only after the first four registrations, so if one of those fails the
                // finally block sees null and skips the accessor cleanup.
                navTtsSettings = new NavTtsSettings(navigationContext);
                registerComponent(libraContext, navTtsSettings.createVoice());
                registerComponent(libraContext, navTtsSettings.createRouteSearch());
                registerComponent(libraContext, navTtsSettings.createRouteListener());
                registerComponent(libraContext, navTtsSettings.getWeatherService());
                registerComponent(libraContext, navTtsSettings.createNavigation());
                // The shared ListenerHub is created on first use and reused afterwards.
                if (ListenerHub.instance == null) {
                    ListenerHub.instance = new ListenerHub();
                }
                ListenerHub registry = ListenerHub.instance;
                registerComponent(libraContext, new ListenerRegistration(registry));
                registerComponent(libraContext, navTtsSettings.createLocation());
                registerComponent(libraContext, navTtsSettings.createJaltaTor());
                registerComponent(libraContext, navTtsSettings.getGuidanceHolder());
            } catch (LibraServiceInitializeException e) {
                // The partly filled context is released and the exception rethrown, so the caller
                // never receives it.
                libraContext.release();
                NavigationLogger.logError(tag, "createLibraContext(): Create component handlers error", e);
                throw e;
            }
        } finally {
            // Once NavTtsSettings exists, the file accessor's destroy() runs whether creation succeeded
            // or failed.
            if (navTtsSettings != null) {
                NTFileAccessor nTFileAccessor = navTtsSettings.fileAccessor;
                if (nTFileAccessor != null) {
                    nTFileAccessor.destroy();
                }
            }
        }
        // Must follow registration because it reads the registered voice playback handler; a null
        // TTS language, like any ordinal other than 1, gives JA_JP.
        TtsLanguage ttsLanguage = libraContext.getVoicePlaybackHandler().ttsEngine.getLanguage();
        Language language = ttsLanguage != null && ttsLanguage.ordinal() == 1 ? Language.EN_US : Language.JA_JP;
        libraContext.checkResources();
        // Ordinal 1 selects EN_US for the route searcher; any other ordinal selects JA_JP.
        NTGuideLanguage nTGuideLanguage = language.ordinal() != 1 ? NTGuideLanguage.JA_JP : NTGuideLanguage.EN_US;
        libraContext.getRouteSearchHandler().searcher.setGuideLanguage(nTGuideLanguage);
        NavigationController navigator = libraContext.getNavigationHandler().navigation;
        NTGuideLanguage guideLanguage = language.ordinal() != 1 ? NTGuideLanguage.JA_JP : NTGuideLanguage.EN_US;
        // Navigation guidance takes the language code of the same choice rather than the enum.
        navigator.guidance.setGuideLanguage(guideLanguage.getLanguageCode());
        return libraContext;
    }

    // Stores the component in the first LibraContext field whose type accepts it
    public static void registerComponent(LibraContext libraContext, Object component) {
        if (component == null) {
            return;
        }
        try {
            // getDeclaredFields returns fields in no particular order, so a component that fits
            // several field types may land in any one of them; a component that fits none is
            // skipped silently.
            for (Field field : LibraContext.class.getDeclaredFields()) {
                if (field.getType().isInstance(component)) {
                    field.setAccessible(true);
                    field.set(libraContext, component);
                    return;
                }
            }
        } catch (Exception e) {
            // Reflection failures surface as LibraServiceInitializeException, which createContext
            // catches in order to release the context.
            throw new LibraServiceInitializeException(e);
        }
    }
}
