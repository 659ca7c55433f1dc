/*
 * Acts as a process-wide singleton front for the LibraContext handlers that run navigation,
 * positioning, route search, simulation and voice playback. getInstance hands out INSTANCE only
 * once a context exists and reports itself initialized, so the other methods assume getContext()
 * is usable. Requests that change navigation state are wrapped in actions from app.guidance.step
 * and handed to post, while queries read flags and fields directly off the navigation and
 * positioning handlers. Dynamic settings are routed by their type to the handler that owns them.
 * The route used to resume navigation part-way is kept in an app-private file that one method
 * reads and another deletes.
 */
package app.location2;

import android.content.Context;
import android.graphics.Bitmap;

import app.guidance.step.AdvanceRouteAction;
import app.guidance.step.FinishGuidanceAction;
import app.guidance.step.FloorChangeAction;
import app.guidance.step.PlaybackDisableAction;
import app.guidance.step.PlaybackEnableAction;
import app.guidance.step.RouteGuidanceAction;
import app.guidance.step.SeekDistanceAction;
import app.guidance.step.ShowRouteAction;
import app.guidance.step.StartSimulationAction;
import app.guidance.step.StopNavigationAction;
import app.databinding.AbstractLiveCameraSpotMapBinding;
import app.guide.CarLocation;
import app.routesearch.async.GuidePointRequestManager;
import app.routesearch.async.RouteResultStore;
import app.util.NavigationLogger;
import app.util.TypeCasts;
import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.navi.navigation.NTPlayMediaGuide;
import navi.guidance.GuidanceEvent;
import com.sysazo.components.navi.navigation.NTPlayMediaGuideTts;
import com.sysazo.components.navi.navigation.NavigationController;
import com.sysazo.components.navi.navigation.NavigationCallback;
import com.sysazo.components.navi.navigation.NavigatingState;
import com.sysazo.components.navi.navigation.NavigationExecutor;
import com.sysazo.components.navi.navigation.NavigationStateBase;
import com.sysazo.components.routesearch.guidance.NTMediaLoader;
import com.sysazo.components.routesearch.guidance.NTNavigationExtensionGuidance.NTTurnDirection;
import com.sysazo.components.routesearch.guidance.NTNvGuidanceManager;
import com.sysazo.components.routesearch.route.RouteResultHolder;
import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.exception.LibraServiceInvalidException;
import com.sysazo.libra.setting.AbsLibraDynamicSetting;
import libra.settings.AudioSetting;
import libra.settings.AuxSetting;
import libra.settings.DynamicSettings;
import libra.settings.EnabledSetting;
import libra.settings.NotifySetting;
import libra.settings.PollSetting;
import libra.settings.RangeSetting;
import libra.settings.SettingAccessor;
import libra.settings.ToggleSetting;
import navi.guidance.GuidanceState;
import navi.guidance.RouteSearchOptions;
import tts.playback.PlaybackQueue;
import app.phrase.PhraseEntry;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.locks.ReentrantLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

public final class NavigationService extends LibraService {
    /**
     * Created eagerly in the static block, but getInstance still refuses to return it until the
     * context is initialized.
     */
    public static final NavigationService INSTANCE;
    /**
     * Serializes getInstance callers; getInstance holds it while it takes the service's read-write
     * lock to read the context.
     */
    public static final Object LOCK;

    static {
        INSTANCE = new NavigationService();
        LOCK = new Object();
    }

    public NavigationService() {
        new ReentrantLock(true);
    }

    /**
     * Callers are serialized on LOCK, and the context is read under the service read lock. Throws
     * until a context exists and isInitialized() is true.
     */
    public static NavigationService getInstance() {
        synchronized (LOCK) {
            NavigationService service = NavigationService.INSTANCE;
            ReentrantReadWriteLock serviceLock = service.lock;
            serviceLock.readLock().lock();
            try {
                LibraContext context = service.context;
                if (context != null && context.isInitialized()) {
                    return service;
                } else {
                    throw new LibraServiceInvalidException("AbsLibraService::initializeService(AbsLibraServiceInitializer) needs to be called");
                }
            } finally {
                serviceLock.readLock().unlock();
            }
        }
    }


    /**
     * 現在のモードをセットする
     */
    public void changeCurrentRoadType(RoadType type) {
        NavigationLogger logger = NavigationLogger.INSTANCE;
        // type.name() makes a null type fail with NullPointerException before any action is
        // posted.
        type.name();

        // The road type reaches the navigation side only inside a ShowRouteAction passed to post;
        // nothing is changed directly here.
        post(new ShowRouteAction(type));
    }

    /**
     * 音声再生停止
     */
    public void clearGuidancePlayback() {
        getContext().getVoicePlaybackHandler().cancelPending();
    }

    /**
     * Returns null for the sentinel imageId -1 without touching the loader, and also when the
     * navigation has no media loader; otherwise it returns the loader's bitmap, so
     * createGuideImage(5) yields mediaLoader.getImageData(5).
     */
    public Bitmap createGuideImage(int imageId) {
        Bitmap bitmap = null;
        GuidanceController guidanceHandler = getContext().getNavigationHandler();
        if (imageId != -1) {
            NTMediaLoader mediaLoader = guidanceHandler.navigation.mediaLoader;
            if (mediaLoader != null) {
                bitmap = mediaLoader.getImageData(imageId);
            }
        }
        return bitmap;
    }

    /**
     * 再探索パラメータを返す
     */
    public NTRouteSection createRerouteSection() {
        // A section the navigation handler has already prepared wins. Only when there is none is
        // one built from getGuidanceRoute(), which is itself null when not navigating or when the
        // route has withGuidance set, together with the current route search identifier.
        NTRouteSection section = getContext().getNavigationHandler().getPreparedSection();

        if (section == null) {
            section = getContext().getNavigationHandler().createRerouteSection(
                    getGuidanceRoute(),
                    getContext().getRouteSearchIdentifier()
            );
        }
        return section;
    }

    /**
     * 途中再開に用いるルートを削除.
     */
    public void deleteHalfwayNavigationRouteSection() {
        // Deletes the same private file that getHalfwayNavigationRouteSection reads, so the two
        // file names must stay identical.
        getContext().getNavigationHandler().storage.context.deleteFile(
                "component_navigation_halfway_route_section"
        );
    }

    /**
     * Matches on exact class equality, so a subclass of a supported type falls through to
     * IllegalArgumentException even though applySetting accepts it through instanceof.
     * EnabledSetting and ToggleSetting come from the weather and recommend-spot guidance handlers;
     * the others come from the SettingAccessor of their owning handler. Each handler value goes
     * through TypeCasts.safeCast with the requested class before it is returned as T.
     */
    public final <T extends AbsLibraDynamicSetting> T getDynamicSetting(Class<T> cls) {
        T result = null;
        if (cls.equals(EnabledSetting.class)) {
            result = (T) TypeCasts.safeCast(
                    cls,
                    getContext().getWeatherGuidanceHandler().getDynamicSetting()
            );
        } else if (cls.equals(ToggleSetting.class)) {
            result = (T) TypeCasts.safeCast(
                    cls,
                    getContext().getRecommendSpotGuidanceHandler().getDynamicSetting()
            );
        } else {
            LibraContext context = getContext();
            SettingAccessor accessor;
            if (cls.equals(DynamicSettings.class)) {
                accessor = context.getNavigationHandler();
            } else if (cls.equals(AuxSetting.class)) {
                accessor = context.getRouteSearchHandler();
            } else if (cls.equals(NotifySetting.class)) {
                accessor = context.getPositioningHandler();
            } else if (cls.equals(PollSetting.class)) {
                accessor = context.getGpsLogHandler();
            } else if (cls.equals(RangeSetting.class)) {
                accessor = context.getRouteSimulationHandler();
            } else if (cls.equals(AudioSetting.class)) {
                accessor = context.getVoicePlaybackHandler();
            } else {
                throw new IllegalArgumentException("Unsupported LibraDynamicSetting instance.");
            }
            result = (T) TypeCasts.safeCast(cls, accessor.getDynamicSetting());
        }
        return result;
    }

    /**
     * Dispatches with instanceof, so subclasses of the supported types are accepted. The setting
     * then visits its owning handler through acceptVisitor. An unsupported type throws
     * IllegalArgumentException before any handler is visited.
     */
    public final void applySetting(AbsLibraDynamicSetting sett) {
        if (sett instanceof EnabledSetting) {
            sett.acceptVisitor(getContext().getWeatherGuidanceHandler());
        } else if (sett instanceof ToggleSetting) {
            sett.acceptVisitor(getContext().getRecommendSpotGuidanceHandler());
        } else {
            LibraContext context = getContext();
            SettingAccessor accessor;
            if (sett instanceof DynamicSettings) {
                accessor = context.getNavigationHandler();
            } else if (sett instanceof AuxSetting) {
                accessor = context.getRouteSearchHandler();
            } else if (sett instanceof NotifySetting) {
                accessor = context.getPositioningHandler();
            } else if (sett instanceof PollSetting) {
                accessor = context.getGpsLogHandler();
            } else if (sett instanceof RangeSetting) {
                accessor = context.getRouteSimulationHandler();
            } else if (sett instanceof AudioSetting) {
                accessor = context.getVoicePlaybackHandler();
            } else {
                throw new IllegalArgumentException("Unsupported LibraDynamicSetting instance.");
            }
            sett.acceptVisitor(accessor);
        }
    }

    /**
     * Reports GuidanceMode.NON whenever the handler is not navigating, whatever guidanceMode
     * currently holds.
     */
    public GuidanceMode getCurrentRouteMatchStatus() {
        GuidanceController guidanceHandler = getContext().getNavigationHandler();
        return guidanceHandler.navigating ? guidanceHandler.guidanceMode : GuidanceMode.NON;
    }

    /**
     * RouteStateを返す.
     */
    public RouteResultStore getGuidanceRoute() {
        // Yields the route state only while navigating and only when its withGuidance flag is
        // false. When not navigating, when no route state exists, or when withGuidance is true,
        // the result is null.
        RouteResultStore routeResult = null;
        LibraContext context = getContext();
        boolean navigating = context.getNavigationHandler().navigating;
        if (navigating) {
            routeResult = context.getRouteState();
            if (routeResult != null &&
                    routeResult.withGuidance
            ) {
                routeResult = null;
            }
        }
        return routeResult;
    }

    /**
     * 途中再開に用いるルートを返す。
     */
    public NTRouteSection getHalfwayNavigationRouteSection() {
        // The file is opened and read inside the TypeCasts.class monitor, so this read is
        // serialized with any other code that synchronizes on that class.
        Context context = getContext().getNavigationHandler().storage.context;
        Object restored = null;
        synchronized (TypeCasts.class) {
            FileInputStream fileStream;
            try {
                // A missing file means there is no saved route, and the method returns null.
                fileStream = context.openFileInput("component_navigation_halfway_route_section");
            } catch (FileNotFoundException exception) {
                return null;
            }
            ObjectInputStream stream = null;
            try {
                // If the ObjectInputStream constructor fails, stream stays null, and finally
                // therefore closes fileStream directly. Closing the ObjectInputStream also closes
                // the file stream beneath it.
                stream = new ObjectInputStream(fileStream);
                restored = (Serializable) stream.readObject();
            } catch (IOException | ClassNotFoundException exception) {
                // Read errors and unknown classes are logged and leave restored null, so the
                // caller gets null instead of an exception.
                NavigationLogger.logError(TypeCasts.TAG, "restoreObject error:", exception);
            } finally {
                try {
                    if (stream != null) {
                        stream.close();
                    } else {
                        fileStream.close();
                    }
                } catch (IOException ignored) {
                }
            }
        }
        // A stored object that is not an NTRouteSection makes this cast throw ClassCastException.
        return (NTRouteSection) restored;
    }

    public CarLocation getLatestPosData() {
        // Returns null while the navigation handler has no matchState; otherwise every call builds
        // a new CarLocation from it.
        GuidanceState state = getContext().getNavigationHandler().matchState;
        if (state != null) {
            return new CarLocation(state);
        } else {
            return null;
        }
    }

    /**
     * 現在地の経由地Indexを返す
     */
    public int getPassedViaCount() {
        // A negative sub-route index such as -1 is reported as 0; non-negative indices pass
        // through unchanged.
        int index = (int) getContext().getNavigationHandler().navigation.positionCursor.getSubRouteIndex();
        if (index < 0) {
            index = 0;
        }
        return index;
    }

    /**
     * ルート検索リクエストQueue
     */
    public GuidePointRequestManager getRouteSearchRequestQueue() {
        return getContext().getRouteSearchRequestQueue();
    }

    public SettingsHolder getStartFollowRoadArguments() {
        NavigationController navigationController = getContext().getNavigationHandler().navigation;
        // Builds a fresh SettingsHolder around a new RouteSearchOptions made from the controller's
        // followRoadOptions; this is the argument type that
        // startFollowRoadNavigation(SettingsHolder) takes.
        return new SettingsHolder(new RouteSearchOptions(navigationController.followRoadOptions));
    }

    public PlaybackQueue getVoicePlaybackRequestQueue() {
        return getContext().getVoicePlaybackRequestQueue();
    }

    public boolean isDuringNavigation() {
        return getContext().getNavigationHandler().navigating;
    }

    /**
     * 測位中か否かを返す
     */
    public boolean isDuringPositioning() {
        return getContext().getPositioningHandler().isPositioning();
    }

    /**
     * 自動進行-仮想ナビ中かどうかを返す
     */
    public boolean isFollowRoadNavigation() {
        // Reads the controller's followRoad flag without checking whether navigation is running.
        return getContext().getNavigationHandler().navigation.followRoad;
    }

    public boolean isGpsLocationServiceEnabled() {
        return getContext().getPositioningHandler().isGpsEnabled();
    }

    public boolean isNetworkLocationServiceEnabled() {
        return getContext().getPositioningHandler().isNetworkEnabled();
    }

    public boolean isPauseNavigation() {
        // Reads the handler's paused flag directly; pause and resume requests change it only
        // through posted actions.
        return getContext().getNavigationHandler().paused;
    }

    /**
     * ナビゲーションを一時停止する
     */
    public void pauseNavigation() {
        NavigationLogger logger = NavigationLogger.INSTANCE;

        // The pause request is handed to post as an AdvanceRouteAction.
        post(new AdvanceRouteAction());
    }

    public void playFixedGuidanceVoice(GuidanceEvent event) {
        // Delegates with replay set to false.
        playFixedGuidanceVoice(event, false);
    }

    public void playFixedGuidanceVoice(GuidanceEvent event, boolean replay) {
        // The event goes straight to the navigation controller's dispatchEvent, not through post.
        getContext().getNavigationHandler()
                .navigation
                .dispatchEvent(event, replay);
    }

    public void reroute(RouteResultStore route) {
        // The new route travels to the navigation side inside a RouteGuidanceAction.
        post(new RouteGuidanceAction(route));
    }

    public void resumeNavigation() {
        NavigationLogger logger = NavigationLogger.INSTANCE;

        // 再開は負の値を送る
        post(new FloorChangeAction(-1));
    }

    public void resumeNavigation(int value) {
        NavigationLogger logger = NavigationLogger.INSTANCE;

        // Posts the caller's value in a FloorChangeAction; the no-argument overload posts -1.
        post(new FloorChangeAction(value));
    }

    /**
     * 仮想ナビの位置をスキップする.
     */
    public void skipSimulatingNavigationPosition(int progress) {
        // progress is forwarded unchanged inside a SeekDistanceAction.
        post(new SeekDistanceAction(progress));
    }

    /**
     * 現在地で案内を行う
     */
    public boolean speakNextGuideVoiceAtCurrentPosition() {
        // Returns false when guidance parts are missing, when the state is not NavigatingState, when following
        // the road, when off route, or when no phrase entries result.
        NavigationController navigation = getContext().getNavigationHandler().navigation;
        NTNvGuidanceManager guidance = navigation.guidance;
        NavigationCallback controller = navigation.navigationCallback;

        if ((guidance == null) || (controller == null)) {
            return false;
        }

        NavigationStateBase state = navigation.currentState;
        if (!(state instanceof NavigatingState) ||
                navigation.routeResultHolder == null ||
                navigation.routeResultHolder.isFollowingRoad() ||
                navigation.getNavigationStatus() == NavigationCallback.NavigationStatus.NAVIGATION_STATUS_OFF_ROUTE
        ) {
            return false;
        }

        // Phrase creation is bracketed by NavigationController.lock() and NavigationController.unlock(), like the route read below.
        NavigationController.lock();
        Object[] phrases = guidance.createGuidePhraseAtIndex(navigation.mediaLoader);
        NavigationController.unlock();

        // Phrases are built from navigation, but the TTS switch, route data, datum, cursor and
        // media loader below are read from the executor's navigator.
        NavigationExecutor executor = navigation.executor;
        NavigationController navigator = executor.navigator;
        ArrayList<PhraseEntry> entries = null;

        // isEnableTTS selects the branch. In TTS mode validList is set to true even when phrases
        // is not a TTS PhraseData array; that case leaves entries null and ends in the null check
        // below returning false.
        boolean isReformatting = navigator.guidance.isEnableTTS();
        boolean validList = false;
        if (isReformatting) {
            // TTS形式

            if (phrases instanceof NTPlayMediaGuideTts.PhraseData[]) {
                NTRouteSection routeSection = null;

                NTDatum datum;
                // The route section and datum are read together under the controller lock. A
                // missing route result leaves routeSection null, and the datum falls back to
                // NTDatum.TOKYO.
                NavigationController.lock();
                try {
                    RouteResultHolder routeResult = navigator.routeResultHolder;
                    if (routeResult != null) {
                        routeSection = routeResult.getRouteSection();
                    }

                    // NullSafety
                    datum = routeResult == null ? NTDatum.TOKYO : routeResult.datum;
                } finally {
                    NavigationController.unlock();
                }
                // The raw phrases go through convertPhraseData with the route section, datum and
                // positionCursor. buildGuides then makes PhraseEntry items from them, using the
                // executor's context and the navigator's ttsPriority.
                NTPlayMediaGuideTts.PhraseData[] values = NTPlayMediaGuideTts.convertPhraseData(
                        (NTPlayMediaGuideTts.PhraseData[]) phrases,
                        routeSection,
                        datum,
                        navigator.positionCursor
                );
                entries = NTPlayMediaGuideTts.buildGuides(
                        executor.context,
                        values,
                        navigator.ttsPriority
                );
            }
            validList = true;
        } else if (phrases instanceof NTPlayMediaGuide.PhraseData[]) {
            // 通常形式

            NTMediaLoader mediaLoader = navigator.mediaLoader;
            // Without a media loader, entries stays null, so the method returns false even though
            // validList is true.
            if (mediaLoader != null) {
                entries = NTPlayMediaGuide.buildGuides(
                        mediaLoader,
                        (NTPlayMediaGuide.PhraseData[]) phrases
                );
            }
            validList = true;
        }

        // validList is false only when TTS is off and phrases is not a plain PhraseData array.
        if (!validList) {
            return false;
        }

        if (entries == null) {
            return false;
        }

        // An empty list is rejected as well, so dispatchVoiceList always receives at least one
        // entry. The navigation callback must be a GuidanceController, or the cast before that
        // call throws.
        if (entries.isEmpty()) {
            return false;
        }

        ((GuidanceController) controller).dispatchVoiceList(entries);
        return true;
    }

    public void startFollowRoadNavigation() {
        // Starts with a default SettingsHolder.
        startFollowRoadNavigation(new SettingsHolder());
    }

    public void startFollowRoadNavigation(SettingsHolder arguments) {
        // The settings reach the navigation side inside a StartSimulationAction passed to post.
        post(new StartSimulationAction(arguments));
    }

    public void startNavigation(AbstractLiveCameraSpotMapBinding binding) {
        Objects.toString(binding);
        NavigationLogger logger = NavigationLogger.INSTANCE;
        NTTurnDirection direction = NTTurnDirection.NTDirStraight;
        throw null;
    }

    /**
     * 測位開始
     */
    public void startPositioning() {
        // Requested by posting a PlaybackEnableAction; nothing is started directly here.
        post(new PlaybackEnableAction());
    }

    /**
     * 自動進行-仮想ナビを終了する.
     */
    public void stopFollowRoadNavigation() {
        // Requested by posting a StopNavigationAction.
        post(new StopNavigationAction());
    }

    public void stopNavigation() {
        NavigationLogger logger = NavigationLogger.INSTANCE;

        // The stop request is handed to post as a FinishGuidanceAction.
        post(new FinishGuidanceAction());
    }

    /**
     * 測位停止
     */
    public void stopPositioning() {
        // Requested by posting a PlaybackDisableAction.
        post(new PlaybackDisableAction());
    }
}
