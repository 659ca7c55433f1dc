/*
 * Submits route searches to the NavigationService request queue, cancels them by tag, and reads or
 * applies a TrafficSetting. searchRoute reports an oversized section at once with code 2000.
 * Otherwise it queues a GuidanceRouteTask whose callbacks forward results and guide-point codes to
 * routeListener. cancelAll walks the queue's pending set under that set's monitor and cancels each
 * task that holds the same tag object. getSetting and applySetting choose the library handler that
 * goes with the setting's class.
 */
package app.navi;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sysazo.components.routesearch.search.NTRouteSection;
import com.sysazo.libra.core.LibraContext;
import com.sysazo.libra.setting.AbsLibraStarterSetting;
import com.sysazo.navi.NaviApiContext;

import go.RouteCallback;
import app.location2.NavigationService;
import app.routesearch.async.GuidanceRouteTask;
import app.routesearch.async.GuidePointRequestManager;
import app.routesearch.async.RouteResultStore;
import app.routesearch.async.SearchTask;
import libra.settings.DistanceSetting;
import libra.settings.ExtraStarterSetting;
import libra.settings.MapSetting;
import libra.settings.RecommendSpotSetting;
import libra.settings.RetrySetting;
import libra.settings.SecondaryStarterSetting;
import libra.settings.SettingAccessor;
import libra.settings.StartupSetting;
import libra.settings.TrafficSetting;
import app.util.TypeCasts;

import java.util.HashSet;

/**
 * ルート検索の実行・キャンセルを行うクラス。
 */
public final class RouteSearchController extends NaviManagerBase {

    /**
     * Dereferenced without a null check, both in the over-limit branch and in the task callbacks,
     * so it must be set before searchRoute is called.
     */
    @Nullable
    public RouteCallback routeListener;

    /**
     * コンストラクタ.
     *
     * @param context NaviApiContext
     */
    public RouteSearchController(@NonNull final NaviApiContext context) {
        super(context);
    }

    /**
     * ルート検索を実行.
     *
     * @param section NTRouteSection
     * @param tag     リクエストに設定するタグ
     */
    public final void searchRoute(@NonNull final NTRouteSection section, @Nullable final String tag) {
        final int guidePointLimit = 6;
        // With a limit of 6, a section is rejected once its via-spot count is over 5: a section
        // with 5 via spots is queued, while one with 6 is reported to routeListener with code 2000
        // and is never queued.
        if (section.getViaSpotCount() > guidePointLimit - 1) {
            routeListener.onRouteSection(section, 2000);
        } else {
            // The callbacks read routeListener when they run, not when the task is created;
            // onNoGuidance is empty, so routeListener hears nothing in that case.
            final SearchTask task = new GuidanceRouteTask(section) {

                @Override
                public final void onSuccess(@NonNull final RouteResultStore route) {
                    routeListener.onRouteChange(route);
                }

                @Override
                public final void onGuidePoint(@NonNull final NTRouteSection section, final int code) {
                    routeListener.onRouteSection(section, code);
                }

                @Override
                public final void onNoGuidance() {

                }
            };
            // A null tag leaves task.tag as the task set it; cancelAll refuses a null tag, so it
            // cannot target such a task by passing null.
            if (tag != null) {
                task.tag = tag;
            }
            NavigationService.getInstance().getRouteSearchRequestQueue().enqueue(task, false);
        }
    }

    /**
     * 指定されたタグが付いたルート検索リクエストをキャンセルする。
     *
     * @param tag キャンセルするルート 検索リクエストのタグ
     */
    public final void cancelAll(@Nullable final String tag) {
        final GuidePointRequestManager manager = NavigationService.getInstance().getRouteSearchRequestQueue();
        // A null tag is rejected with IllegalArgumentException; it is not treated as a request to
        // cancel everything.
        if (tag == null) {
            throw new IllegalArgumentException("Cannot cancelAll with a null tag");
        }
        // When the queue is closed, the call returns without cancelling anything and without
        // throwing.
        if (!manager.isClosed()) {
            // Locks the pending set so the set cannot change while it is iterated.
            synchronized (manager.pending) {
                // Cancelled tasks are skipped; an equal string held in another instance does not
                // match, so callers must pass the same tag object they gave to searchRoute.
                for (SearchTask task : (HashSet<SearchTask>) manager.pending) {
                    // タグは参照で比較する
                    if (task.cancelled || task.tag != tag) {
                        continue;
                    }
                    // Only cancel() is called; the loop itself does not remove the task from
                    // pending.
                    task.cancel();
                }
            }
        }
    }

    /**
     * Does nothing; the controller needs no set-up before searchRoute.
     */
    @Override
    public final void start() {
    }

    /**
     * TrafficSetting の取得.
     *
     * @return TrafficSetting
     */
    @Nullable
    public final TrafficSetting getSetting() {
        final NavigationService service = NavigationService.getInstance();
        AbsLibraStarterSetting setting;
        // Every test compares the fixed class TrafficSetting, so the outcome never depends on the
        // caller: the StartupSetting, SecondaryStarterSetting and RetrySetting tests fail, and the
        // TrafficSetting test matches, which selects the route search handler.
        if (TrafficSetting.class.equals(StartupSetting.class)) {
            setting = TypeCasts.safeCast(TrafficSetting.class, new StartupSetting(0));
        } else if (TrafficSetting.class.equals(SecondaryStarterSetting.class)) {
            setting = TypeCasts.safeCast(TrafficSetting.class,
                service.getContext().getWeatherGuidanceHandler().getStarterSetting());
        } else {
            final LibraContext context = service.getContext();
            SettingAccessor accessor;
            if (TrafficSetting.class.equals(RetrySetting.class)) {
                accessor = context.getNavigationHandler();
            } else if (TrafficSetting.class.equals(TrafficSetting.class)) {
                accessor = context.getRouteSearchHandler();
            } else if (TrafficSetting.class.equals(MapSetting.class)) {
                accessor = context.getPositioningHandler();
            } else if (TrafficSetting.class.equals(RecommendSpotSetting.class)) {
                accessor = context.getRecommendSpotGuidanceHandler();
            } else if (TrafficSetting.class.equals(DistanceSetting.class)) {
                accessor = context.getRouteSimulationHandler();
            } else {
                if (!TrafficSetting.class.equals(ExtraStarterSetting.class)) {
                    throw new IllegalArgumentException("Unsupported LibraStarterSetting instance.");
                }
                accessor = context.getVoicePlaybackHandler();
            }
            // The accessor's starter setting goes through TypeCasts.safeCast and is then cast to
            // TrafficSetting for the return value.
            setting = TypeCasts.safeCast(TrafficSetting.class, accessor.getStarterSetting());
        }
        return (TrafficSetting) setting;
    }

    /**
     * TrafficSetting の適用.
     *
     * @param starterSetting TrafficSetting
     */
    public final void applySetting(@NonNull final TrafficSetting starterSetting) {
        // The service and its context are fetched on each call, so the handler always comes from
        // the context current at that moment.
        final NavigationService service = NavigationService.getInstance();
        // Dispatch depends on the runtime type: StartupSetting goes to the GPS log handler,
        // SecondaryStarterSetting to the weather guidance handler, RetrySetting to the navigation
        // handler, and any other setting to the route search handler. The casts to Object let
        // these instanceof tests compile whatever the declared type's hierarchy.
        if ((Object) starterSetting instanceof StartupSetting) {
            starterSetting.acceptVisitor(service.getContext().getGpsLogHandler());
        } else if ((Object) starterSetting instanceof SecondaryStarterSetting) {
            starterSetting.acceptVisitor(service.getContext().getWeatherGuidanceHandler());
        } else {
            final LibraContext context = service.getContext();
            starterSetting.acceptVisitor((Object) starterSetting instanceof RetrySetting
                ? context.getNavigationHandler()
                : context.getRouteSearchHandler());
        }
    }
}
