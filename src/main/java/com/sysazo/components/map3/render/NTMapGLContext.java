/*
 * Builds and drives one map rendering context: at construction it asks the NTMapAccess from the
 * options for each data loader, then registers five handler layers, then creates one manager per
 * available loader (or pair of loaders). Handlers and managers sit in two insertion-ordered maps,
 * so every lifecycle pass (start, stop, pause, resume, unload, destroy), every event dispatch and
 * every camera update visits them in the order they were set up. A frame clock bound to the
 * constructing thread's Looper is reset and re-posted on each resume and cleared on pause. A
 * lock-guarded listener registry lets callers subscribe per key and be notified asynchronously
 * through the registry's own Handler.
 */
package com.sysazo.components.map3.render;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Handler;
import android.text.format.DateFormat;

import com.sysazo.components.common.location.NTDatum;
import com.sysazo.components.map3.options.NTMapOptions;
import com.sysazo.components.map3.options.access.NTMapAccess;
import com.sysazo.components.map3.options.access.loader.INTAdditionTileLoader;
import com.sysazo.components.map3.options.access.loader.INTAdministrativeCodeLoader;
import com.sysazo.components.map3.options.access.loader.INTAdministrativePolygonLoader;
import com.sysazo.components.map3.options.access.loader.INTAnnotationAlongLineLoader;
import com.sysazo.components.map3.options.access.loader.INTAnnotationPOILoader;
import com.sysazo.components.map3.options.access.loader.INTBusRouteLoader;
import com.sysazo.components.map3.options.access.loader.INTCherryBlossomLoader;
import com.sysazo.components.map3.options.access.loader.INTCrowdInfoLoader;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteInfoLoader;
import com.sysazo.components.map3.options.access.loader.INTCustomizedRouteShapeLoader;
import com.sysazo.components.map3.options.access.loader.INTDefinedRegulationLoader;
import com.sysazo.components.map3.options.access.loader.INTElevationLoader;
import com.sysazo.components.map3.options.access.loader.INTGridFrozenRoadLoader;
import com.sysazo.components.map3.options.access.loader.INTGridWeatherLoader;
import com.sysazo.components.map3.options.access.loader.INTHolidayLoader;
import com.sysazo.components.map3.options.access.loader.INTIlluminationLoader;
import com.sysazo.components.map3.options.access.loader.INTLandmarkLoader;
import com.sysazo.components.map3.options.access.loader.INTLoaderEvent;
import com.sysazo.components.map3.options.access.loader.INTMapAnnotationLoader;
import com.sysazo.components.map3.options.access.loader.INTMapIndoorLoader;
import com.sysazo.components.map3.options.access.loader.INTMapLoader;
import com.sysazo.components.map3.options.access.loader.INTMapMarsConfigLoader;
import com.sysazo.components.map3.options.access.loader.INTMapSatelliteLoader;
import com.sysazo.components.map3.options.access.loader.INTMapSpotLoader;
import com.sysazo.components.map3.options.access.loader.INTMeshClusterLoader;
import com.sysazo.components.map3.options.access.loader.INTLorvaNoLoader;
import com.sysazo.components.map3.options.access.loader.INTPaletteLoader;
import com.sysazo.components.map3.options.access.loader.INTParkingStopLoader;
import com.sysazo.components.map3.options.access.loader.INTPollenLoader;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeAreaPolygonLoader;
import com.sysazo.components.map3.options.access.loader.INTPostalCodeShapeCodeLoader;
import com.sysazo.components.map3.options.access.loader.INTRainfallLoader;
import com.sysazo.components.map3.options.access.loader.INTRainfallMeshLoader;
import com.sysazo.components.map3.options.access.loader.INTSoldaVoLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadWidthLoader;
import com.sysazo.components.map3.options.access.loader.INTRoadsideTreeLoader;
import com.sysazo.components.map3.options.access.loader.INTSnowCoverLoader;
import com.sysazo.components.map3.options.access.loader.INTSnowDepthLoader;
import com.sysazo.components.map3.options.access.loader.INTTemperatureLoader;
import com.sysazo.components.map3.options.access.loader.INTThunderLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficCongestionLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficFineLoader;
import com.sysazo.components.map3.options.access.loader.INTTrafficRegulationLoader;
import com.sysazo.components.map3.options.access.loader.INTTrainRouteLoader;
import com.sysazo.components.map3.options.access.loader.INTTurnRestrictionLoader;
import com.sysazo.components.map3.options.access.loader.INTTyphoonLoader;
import com.sysazo.components.map3.options.access.loader.INTUvRaysLoader;
import com.sysazo.components.map3.options.access.loader.INTWindblowLoader;
import com.sysazo.components.map3.render.manager.NTAbstractGLManager;
import com.sysazo.components.map3.render.manager.additiontile.NTAdditionTileManager;
import com.sysazo.components.map3.render.manager.maptile.NTMapTileManager;
import com.sysazo.components.map3.render.manager.administrativecode.NTAdministrativeCodeManager;
import com.sysazo.components.map3.render.manager.administrativepolygon.NTAdministrativePolygonManager;
import com.sysazo.components.map3.render.manager.annotation.NTMapAnnotationManager;
import com.sysazo.components.map3.render.manager.annotationalongline.NTAnnotationAlongLineManager;
import com.sysazo.components.map3.render.manager.annotationpoi.NTAnnotationPOIManager;
import com.sysazo.components.map3.render.manager.busroute.NTBusRouteManager;
import com.sysazo.components.map3.render.manager.calender.NTCalenderManager;
import com.sysazo.components.map3.render.manager.cherryblossoms.NTCherryBlossomManager;
import com.sysazo.components.map3.render.manager.clustermarker.NTClusterMarkerManager;
import com.sysazo.components.map3.render.manager.config.NTMapMarsConfigManager;
import com.sysazo.components.map3.render.manager.crowdinfo.NTCrowdInfoManager;
import com.sysazo.components.map3.render.manager.customizedroute.NTCustomizedRouteManager;
import com.sysazo.components.map3.render.manager.definedregulation.NTDefinedRegulationManager;
import com.sysazo.components.map3.render.manager.elevation.NTElevationManager;
import com.sysazo.components.map3.render.manager.geojsonfigure.NTGeoJsonFigureManager;
import com.sysazo.components.map3.render.manager.gridfrozenroad.NTGridFrozenRoadManager;
import com.sysazo.components.map3.render.manager.gridweather.NTGridWeatherManager;
import com.sysazo.components.map3.render.manager.illumination.NTIlluminationManager;
import com.sysazo.components.map3.render.manager.landmark.NTLandmarkManager;
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringManager;
import com.sysazo.components.map3.render.manager.meshcluster.NTMeshClusterManager;
import com.sysazo.components.map3.render.manager.lorvano.NTLorvaNoManager;
import com.sysazo.components.map3.render.manager.palette.NTPaletteManager;
import com.sysazo.components.map3.render.manager.parkingstop.NTParkingStopManager;
import com.sysazo.components.map3.render.manager.pollen.NTPollenManager;
import com.sysazo.components.map3.render.manager.postalcodeshapeareapolygon.NTPostalCodeShapeAreaPolygonManager;
import com.sysazo.components.map3.render.manager.postalcodeshapecode.NTPostalCodeShapeCodeManager;
import com.sysazo.components.map3.render.manager.preloadmap.NTPreloadMapManager;
import com.sysazo.components.map3.render.manager.rainfall.NTRainfallManager;
import com.sysazo.components.map3.render.manager.rainfallgardation.NTRainfallGradationManager;
import com.sysazo.components.map3.render.manager.rainfallmesh.NTRainfallMeshManager;
import com.sysazo.components.map3.render.manager.soldavo.NTSoldaVoManager;
import com.sysazo.components.map3.render.manager.roadsidetree.NTRoadsideTreeManager;
import com.sysazo.components.map3.render.manager.roadwidth.NTRoadWidthManager;
import com.sysazo.components.map3.render.manager.snowcover.NTSnowCoverManager;
import com.sysazo.components.map3.render.manager.snowdepth.NTSnowDepthManager;
import com.sysazo.components.map3.render.manager.temperature.NTTemperatureManager;
import com.sysazo.components.map3.render.manager.thunder.NTThunderManager;
import com.sysazo.components.map3.render.manager.trafficinfo.NTTrafficInfoManager;
import com.sysazo.components.map3.render.manager.trainroute.NTTrainRouteManager;
import com.sysazo.components.map3.render.manager.turnrestriction.NTTurnRestrictionManager;
import com.sysazo.components.map3.render.manager.typhoon.NTTyphoonManager;
import com.sysazo.components.map3.render.manager.uvrays.NTUvRaysManager;
import com.sysazo.components.map3.render.manager.weather.NTWeatherInfoManager;
import com.sysazo.components.map3.render.manager.windblow.NTWindblowManager;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;



import app.map.Environment;
import app.map.MapLoaders;
import app.map.NavMapRenderer;

import render.gl.GlRenderContext;

import app.render2.AbstractHandler;
import app.render2.CopyrightLayer;
import app.render2.CopyrightReceiver;
import app.render2.GLEvent;
import app.render2.HolidayLayer;
import app.render2.PaletteLayer;
import app.render2.PaletteReceiver;
import app.render2.TimerLayer;
import app.render2.RouteTouchHandler;

import map.mesh.FrameClock;
import map.mesh.ListenerRegistry;
import map.mesh.NotifyTask;
import map.mesh.RegistryKey;
import map.mesh.ResumeTask;

/**
 * A ContextWrapper around the given Android Context, so the handlers and managers built here
 * receive it as their Context while it also holds their shared loaders, executor, clock and
 * registry.
 */
public class NTMapGLContext extends ContextWrapper {

    /**
     * Marker type with no members; the palette manager receives an instance of it through
     * setListener in setupManagers.
     */
    public interface ManagerListener {}

    /** The listener the GL context hands its managers: it gives them the context itself. */
    public static final class ListenerImpl implements ManagerListener {
        /**
         * Set once in the constructor to the context that creates this listener, so a manager
         * holding the listener can reach that context's getters.
         */
        public final NTMapGLContext mapContext;

        public ListenerImpl(NTMapGLContext mapContext) {
            this.mapContext = mapContext;
        }
    }

    public final LinkedHashMap handlers = new LinkedHashMap<>();
    /**
     * Managers keyed by string literals, in the order setupManagers puts them. A manager whose
     * loader is missing is never put, so a lookup by its key returns null; three managers that
     * take no loader are put in every context.
     */
    public final LinkedHashMap managers = new LinkedHashMap<>();

    /**
     * Set to true by the first destroy call and never reset; only destroy checks it, so the other
     * lifecycle methods still run after destruction.
     */
    public boolean destroyed = false;
    /**
     * Shared date, hour and timing state; resume refills it and schedules a ResumeTask on its
     * Handler, pause cancels whatever is pending there.
     */
    public final FrameClock frameClock;

    public final Environment environment;
    public final MapLoaders loaders;
    /**
     * Per-key listener lists behind a lock; addListener, notifyListeners and removeListener each
     * hold that lock for their whole body.
     */
    public final ListenerRegistry listenerRegistry = new ListenerRegistry();
    /**
     * One worker thread, so tasks submitted here run one at a time in submission order; the
     * annotation and POI managers are both given this same executor.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();

    /**
     * Created during field initialization, before the constructor body runs; it only stores the
     * reference to this context.
     */
    public final ManagerListener listener = new ListenerImpl(this);

    /**
     * The order of the three setup calls matters: setupManagers reads the loader fields that
     * setupLoaders fills, and a manager is only created when its loader is non-null. Handlers
     * exist before any manager is constructed.
     */
    public NTMapGLContext(Context context, Environment environment, NTMapOptions options) {
        super(context);
        this.environment = environment;
        this.frameClock = new FrameClock();
        this.frameClock.context = this;
        // The no-argument Handler constructor binds to the Looper of the calling thread and throws
        // if that thread has none, so this context must be built on a thread with a Looper; every
        // post and removal on the frame clock later targets that thread.
        this.frameClock.handler = new Handler();
        this.loaders = new MapLoaders();
        // The loader listener list must exist before setupLoaders registers loader events, and
        // destroy and pause later iterate it.
        this.loaders.listeners = new LinkedList<>();
        this.loaders.environment = environment;
        setupLoaders(options);
        setupHandlers();
        setupManagers(options);
    }

    // Get paletteLayer
    public final PaletteLayer getPaletteLayer() {
        // setupHandlers puts a PaletteLayer under this key in every constructed context; the cast
        // matches that entry.
        return (PaletteLayer) this.handlers.get(PALETTE_LAYER_KEY);
    }

    // Get paletteManager
    public final NTPaletteManager getPaletteManager() {
        // Returns null when the access object supplied no palette loader, because the palette
        // manager is then never created.
        return (NTPaletteManager) this.managers.get("NTPaletteManager");
    }

    // Get trafficInfoManager
    public final NTTrafficInfoManager getTrafficInfoManager() {
        // Returns null unless both the congestion and the regulation loader were supplied; the
        // fine loader alone does not create this manager.
        return (NTTrafficInfoManager) this.managers.get("NTTrafficInfoManager");
    }

    // Get mapManager
    public final NTMapTileManager getMapManager() {
        // The tile manager is stored under "NTMapManager", not under its class name, so this
        // literal must stay in step with setupManagers. Null when the access object supplied no
        // map loader.
        return (NTMapTileManager) this.managers.get("NTMapManager");
    }

    /** The manager that renders the map tiles; the palette manager asks it whether it is still creating. */
    public final NTMapTileManager getRenderer() {
        return getMapManager();
    }

    // Get mapAnnotationManager
    public final NTMapAnnotationManager getMapAnnotationManager() {
        // Null when no map annotation loader was supplied.
        return (NTMapAnnotationManager) this.managers.get("NTMapAnnotationManager");
    }

    // Get routeTouchHandler
    public final RouteTouchHandler getRouteTouchHandler() {
        // The route touch handler is registered in setupHandlers for every context and starts with
        // enabled set to false.
        return (RouteTouchHandler) this.handlers.get(ROUTE_TOUCH_HANDLER_KEY);
    }

    // Dispatch
    public final void dispatchEvent(GLEvent event, Intent intent) {
        // Only managers receive the event, in insertion order; handlers are not told. An exception
        // from one manager stops the loop, so managers after it miss this event.
        for (NTAbstractGLManager manager : (Collection<NTAbstractGLManager>) this.managers.values()) {
            manager.notifyHandlerEvent(event, intent);
        }
    }

    // Destroy
    public final void destroy() {
        // A second destroy returns at once, so handler, loader and manager onDestroy each run at
        // most once per context.
        if (this.destroyed) {
            return;
        }
        this.destroyed = true;
        // Teardown order is handlers, then loaders, then managers, then the executor.
        for (AbstractHandler handler : (Collection<AbstractHandler>) this.handlers.values()) {
            handler.onDestroy();
        }
        MapLoaders loaders = this.loaders;
        Iterator loaderIterator = loaders.listeners.iterator();
        while (loaderIterator.hasNext()) {
            ((INTLoaderEvent) loaderIterator.next()).onDestroy();
        }
        Iterator managerIterator = this.managers.values().iterator();
        while (managerIterator.hasNext()) {
            ((NTAbstractGLManager) managerIterator.next()).onDestroy();
        }
        // shutdown refuses new tasks but lets tasks already queued finish, and it does not wait
        // for them; a submit after this point is rejected with RejectedExecutionException.
        this.executor.shutdown();
    }

    // Pause
    public final void pause() {
        Iterator handlerIterator = this.handlers.values().iterator();
        while (handlerIterator.hasNext()) {
            ((AbstractHandler) handlerIterator.next()).getClass();
        }
        // Loaders are paused before managers.
        Iterator loaderIterator = this.loaders.listeners.iterator();
        while (loaderIterator.hasNext()) {
            ((INTLoaderEvent) loaderIterator.next()).onPause();
        }
        Iterator managerIterator = this.managers.values().iterator();
        while (managerIterator.hasNext()) {
            ((NTAbstractGLManager) managerIterator.next()).onPause();
        }
        // A null token removes every pending callback and message on the clock Handler, including
        // a ResumeTask posted by an earlier resume, so no clock work runs while paused.
        this.frameClock.handler.removeCallbacksAndMessages(null);
    }

    // Resume
    public final void resume() {
        Iterator handlerIterator = this.handlers.values().iterator();
        while (handlerIterator.hasNext()) {
            ((AbstractHandler) handlerIterator.next()).getClass();
        }
        // Managers resume before the clock is reset, so the first ResumeTask runs after they are
        // all resumed.
        Iterator managerIterator = this.managers.values().iterator();
        while (managerIterator.hasNext()) {
            ((NTAbstractGLManager) managerIterator.next()).onResume();
        }

        FrameClock clock = this.frameClock;
        // Clearing first keeps only one ResumeTask pending when resume is called twice without a
        // pause between.
        clock.handler.removeCallbacksAndMessages(null);
        // Zero marks that no previous tick time is known yet.
        clock.lastTime = 0L;
        // The "yyyyMMdd" pattern yields an eight-digit string of year, month and day from the
        // default time zone Calendar.
        clock.date = DateFormat.format("yyyyMMdd", Calendar.getInstance()).toString();
        // HOUR_OF_DAY is the 24-hour field, so the value is in 0 to 23; for example 3 PM stores
        // 15.
        clock.hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        // A zero delay still only queues the task: it runs on the clock Handler's Looper thread
        // after the current message, not inside this call.
        clock.handler.postDelayed(new ResumeTask(clock), 0L);
    }

    // Start
    public final void start() {
        // Starting maps to onResume on each handler and then onStart on each manager, in insertion
        // order.
        Iterator handlerIterator = this.handlers.values().iterator();
        while (handlerIterator.hasNext()) {
            ((AbstractHandler) handlerIterator.next()).onResume();
        }
        Iterator managerIterator = this.managers.values().iterator();
        while (managerIterator.hasNext()) {
            ((NTAbstractGLManager) managerIterator.next()).onStart();
        }
    }

    // Stop
    public final void stop() {
        // Stopping mirrors start: each handler gets onPause, then each manager gets onStop.
        Iterator handlerIterator = this.handlers.values().iterator();
        while (handlerIterator.hasNext()) {
            ((AbstractHandler) handlerIterator.next()).onPause();
        }
        Iterator managerIterator = this.managers.values().iterator();
        while (managerIterator.hasNext()) {
            ((NTAbstractGLManager) managerIterator.next()).onStop();
        }
    }

    // Unload
    public final void unload() {
        for (AbstractHandler handler : (Collection<AbstractHandler>) this.handlers.values()) {
            handler.getClass();
        }
        // Only managers receive onUnload; loaders are not called here.
        Iterator iterator = this.managers.values().iterator();
        while (iterator.hasNext()) {
            ((NTAbstractGLManager) iterator.next()).onUnload();
        }
    }

    // addListener
    public final void addListener(ListenerRegistry.RegistryListener listener, RegistryKey key) {
        // A null listener or key is ignored without error, so the registry never holds a null key
        // or null listener from this method.
        if (listener == null || key == null) {
            return;
        }
        ListenerRegistry registry = this.listenerRegistry;
        // The lock is released in the finally block, even if a list operation throws.
        registry.lock.lock();
        try {
            LinkedHashMap map = registry.listeners;
            // A key seen for the first time gets an empty ArrayList before the listener is added.
            if (!map.containsKey(key)) {
                map.put(key, new ArrayList<>());
            }
            List list = (List) map.get(key);
            // A listener is kept at most once per key; the same listener may still be registered
            // under several different keys.
            if (list != null && !list.contains(listener)) {
                List keyListeners = (List) map.get(key);
                if (keyListeners != null) {
                    keyListeners.add(listener);
                }
            }
        } finally {
            registry.lock.unlock();
        }
    }

    // notifyListeners
    public final void notifyListeners(RegistryKey key) {
        ListenerRegistry registry = this.listenerRegistry;
        registry.lock.lock();
        try {
            // A key with no registered list, including a null key, leads to no notification.
            List list = (List) registry.listeners.get(key);
            if (list != null) {
                Iterator iterator = list.iterator();
                while (iterator.hasNext()) {
                    // Each listener gets its own NotifyTask posted to the registry's Handler, so
                    // listener code runs later on that Handler's thread rather than under the
                    // lock. Two notifies for one key post two tasks per listener.
                    registry.handler.post(new NotifyTask((ListenerRegistry.RegistryListener) iterator.next()));
                }
            }
        } finally {
            registry.lock.unlock();
        }
    }

    // removeListener: removes the listener from the first key that holds it
    public final void removeListener(ListenerRegistry.RegistryListener listener) {
        // A null listener is ignored.
        if (listener == null) {
            return;
        }
        ListenerRegistry registry = this.listenerRegistry;
        registry.lock.lock();
        try {
            // Keys are scanned in the order they were first added. Example: a listener under keys
            // A then B is removed from A only; a second call removes it from B.
            Iterator iterator = registry.listeners.entrySet().iterator();
            while (iterator.hasNext()) {
                RegistryKey key = (RegistryKey) ((Map.Entry) iterator.next()).getKey();
                List list = (List) registry.listeners.get(key);
                if (list != null && list.contains(listener)) {
                    List keyListeners = (List) registry.listeners.get(key);
                    if (keyListeners != null) {
                        // List.remove(Object) drops the first equal element. The key and its list
                        // stay in the map even when the list becomes empty.
                        keyListeners.remove(listener);
                    }
                    // Returning here stops at the first matching key; the finally block still
                    // unlocks.
                    return;
                }
            }
        } finally {
            registry.lock.unlock();
        }
    }

    /**
     * Runs one camera pass: every handler gets onStateChanged with the view, then every manager
     * gets updateCamera with the GL context and view, in insertion order. An exception from any
     * callback ends the pass, so later handlers and managers get no update for that call.
     */
    public final void updateCameras(GlRenderContext gl, Environment view) {
        Iterator handlerIterator = this.handlers.values().iterator();
        while (handlerIterator.hasNext()) {
            AbstractHandler handler = (AbstractHandler) handlerIterator.next();
            // Each callback is bracketed by a debug group named after the object's simple class
            // name, so GPU debugging tools show which handler or manager issued the commands; push
            // and pop must pair for each entry.
            gl.pushDebugGroup(handler.getClass().getSimpleName());
            handler.onStateChanged(view);
            gl.popDebugGroup();
        }
        // Managers update after all handlers, so handler state changed for this view is in place
        // before managers draw from it.
        Iterator managerIterator = this.managers.values().iterator();
        while (managerIterator.hasNext()) {
            NTAbstractGLManager manager = (NTAbstractGLManager) managerIterator.next();
            gl.pushDebugGroup(manager.getClass().getSimpleName());
            manager.updateCamera(gl, view);
            gl.popDebugGroup();
        }
    }

    /**
     * Asks the access object for each loader in a fixed order, stores the result (even null) in
     * the matching MapLoaders field, and registers each non-null loader as a loader event. When
     * the clear-cache option is set, only some loaders get clearCache, always before they are
     * registered; the rest are never cleared here.
     */
    private void setupLoaders(NTMapOptions options) {
        NTMapAccess access = options.getAccess();
        boolean clearCache = options.isClearCache();
        // One datum read from the options is passed to the loaders whose factory methods take one.
        NTDatum datum = options.getDatumSettings().datum;
        MapLoaders loaders = this.loaders;
        INTMapMarsConfigLoader mapMarsConfigLoader = access.createMapMarsConfigLoader();
        // The field is assigned even when null; setupManagers tests these fields to decide which
        // managers exist.
        loaders.mapMarsConfigLoader = mapMarsConfigLoader;
        if (mapMarsConfigLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) mapMarsConfigLoader);
        }
        // The holiday loader is not cleared even when clearCache is set.
        INTHolidayLoader holidayLoader = access.createHolidayLoader();
        loaders.holidayLoader = holidayLoader;
        if (holidayLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) holidayLoader);
        }
        INTPaletteLoader paletteLoader = access.createPaletteLoader();
        loaders.paletteLoader = paletteLoader;
        if (paletteLoader != null) {
            // Clearing happens before the loader is registered, so no loader event reaches a
            // loader whose stale cache is still in place.
            if (clearCache) {
                paletteLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.paletteLoader);
        }
        // The map loader feeds two managers later: the tile manager and the preload manager.
        INTMapLoader mapLoader = access.createMapLoader();
        loaders.mapLoader = mapLoader;
        if (mapLoader != null) {
            if (clearCache) {
                mapLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.mapLoader);
        }
        INTMapIndoorLoader indoorLoader = access.createIndoorLoader();
        loaders.indoorLoader = indoorLoader;
        if (indoorLoader != null) {
            if (clearCache) {
                indoorLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.indoorLoader);
        }
        INTMapAnnotationLoader mapAnnotationLoader = access.createMapAnnotationLoader();
        loaders.mapAnnotationLoader = mapAnnotationLoader;
        if (mapAnnotationLoader != null) {
            if (clearCache) {
                mapAnnotationLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.mapAnnotationLoader);
        }
        INTAnnotationAlongLineLoader annotationAlongLineLoader = access.createAnnotationAlongLineLoader();
        loaders.annotationAlongLineLoader = annotationAlongLineLoader;
        if (annotationAlongLineLoader != null) {
            if (clearCache) {
                annotationAlongLineLoader.clearCache();
            }
            // Here the datum comes from the environment, cast to NavMapRenderer, rather than from
            // the options; the cast throws ClassCastException if the environment is another type,
            // but it is only reached when this loader exists.
            loaders.annotationAlongLineLoader.setDatum(((NavMapRenderer) this.environment).datumSettings.datum);
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.annotationAlongLineLoader);
        }
        // Loaders created with the options datum take it through their factory method instead of
        // setDatum.
        INTAnnotationPOILoader annotationPOILoader = access.createAnnotationPOILoader(datum);
        loaders.annotationPOILoader = annotationPOILoader;
        if (annotationPOILoader != null) {
            if (clearCache) {
                annotationPOILoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.annotationPOILoader);
        }
        // The satellite loader may be null; the tile manager receives it either way.
        INTMapSatelliteLoader mapSatelliteLoader = access.createSatelliteLoader();
        loaders.mapSatelliteLoader = mapSatelliteLoader;
        if (mapSatelliteLoader != null) {
            if (clearCache) {
                mapSatelliteLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.mapSatelliteLoader);
        }
        // Addition tile loaders come as a map; each entry is cleared and registered individually.
        Map<String, INTAdditionTileLoader> additionTileLoaders = access.createAdditionTileLoaderMap();
        loaders.additionTileLoaders = additionTileLoaders;
        // A null or empty map registers nothing, and setupManagers then creates no addition tile
        // manager.
        if (additionTileLoaders != null && !additionTileLoaders.isEmpty()) {
            for (INTAdditionTileLoader additionTileLoader : loaders.additionTileLoaders.values()) {
                if (clearCache) {
                    additionTileLoader.clearCache();
                }
                loaders.registerLoaderEvent((INTLoaderEvent) additionTileLoader);
            }
        }
        // Congestion and regulation loaders are not cleared; both must be present for the traffic
        // manager to be created.
        INTTrafficCongestionLoader trafficCongestionLoader = access.createTrafficCongestionLoader();
        loaders.trafficCongestionLoader = trafficCongestionLoader;
        if (trafficCongestionLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) trafficCongestionLoader);
        }
        INTTrafficRegulationLoader trafficRegulationLoader = access.createTrafficRegulationLoader();
        loaders.trafficRegulationLoader = trafficRegulationLoader;
        if (trafficRegulationLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) trafficRegulationLoader);
        }
        // The fine loader is optional for the traffic manager, which accepts it even when null.
        INTTrafficFineLoader trafficFineLoader = access.createTrafficFineLoader();
        loaders.trafficFineLoader = trafficFineLoader;
        if (trafficFineLoader != null) {
            if (clearCache) {
                trafficFineLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.trafficFineLoader);
        }
        INTDefinedRegulationLoader definedRegulationLoader = access.createDefinedRegulationLoader();
        loaders.definedRegulationLoader = definedRegulationLoader;
        if (definedRegulationLoader != null) {
            if (clearCache) {
                definedRegulationLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.definedRegulationLoader);
        }
        INTSoldaVoLoader soldaVoLoader = access.createSoldaVoLoader();
        loaders.soldaVoLoader = soldaVoLoader;
        if (soldaVoLoader != null) {
            if (clearCache) {
                soldaVoLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.soldaVoLoader);
        }
        INTParkingStopLoader parkingStopLoader = access.createParkingStopLoader(datum);
        loaders.parkingStopLoader = parkingStopLoader;
        if (parkingStopLoader != null) {
            if (clearCache) {
                parkingStopLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.parkingStopLoader);
        }
        INTRoadWidthLoader roadWidthLoader = access.createRoadWidthLoader(datum);
        loaders.roadWidthLoader = roadWidthLoader;
        if (roadWidthLoader != null) {
            if (clearCache) {
                roadWidthLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.roadWidthLoader);
        }
        // The administrative code loader is not cleared, unlike the administrative polygon loader
        // that follows.
        INTAdministrativeCodeLoader administrativeCodeLoader = access.createAdministrativeCodeLoader();
        loaders.administrativeCodeLoader = administrativeCodeLoader;
        if (administrativeCodeLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) administrativeCodeLoader);
        }
        INTAdministrativePolygonLoader administrativePolygonLoader = access.createAdministrativePolygonLoader();
        loaders.administrativePolygonLoader = administrativePolygonLoader;
        if (administrativePolygonLoader != null) {
            if (clearCache) {
                administrativePolygonLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.administrativePolygonLoader);
        }
        INTPostalCodeShapeCodeLoader postalCodeShapeCodeLoader = access.createPostalCodeShapeCodeLoader();
        loaders.postalCodeShapeCodeLoader = postalCodeShapeCodeLoader;
        if (postalCodeShapeCodeLoader != null) {
            if (clearCache) {
                postalCodeShapeCodeLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.postalCodeShapeCodeLoader);
        }
        INTPostalCodeShapeAreaPolygonLoader postalCodeShapeAreaPolygonLoader = access.createPostalCodeShapeAreaPolygonLoader();
        loaders.postalCodeShapeAreaPolygonLoader = postalCodeShapeAreaPolygonLoader;
        if (postalCodeShapeAreaPolygonLoader != null) {
            if (clearCache) {
                postalCodeShapeAreaPolygonLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.postalCodeShapeAreaPolygonLoader);
        }
        // This loader and the weather-type loaders after it, through windblow, are registered
        // without any clearCache call.
        INTElevationLoader elevationLoader = access.createElevationLoader();
        loaders.elevationLoader = elevationLoader;
        if (elevationLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) elevationLoader);
        }
        INTCrowdInfoLoader crowdInfoLoader = access.createCrowdInfoLoader();
        loaders.crowdInfoLoader = crowdInfoLoader;
        if (crowdInfoLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) crowdInfoLoader);
        }
        INTUvRaysLoader uvRaysLoader = access.createUvRaysLoader();
        loaders.uvRaysLoader = uvRaysLoader;
        if (uvRaysLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) uvRaysLoader);
        }
        // One rainfall loader later backs two managers, rainfall and rainfall gradation.
        INTRainfallLoader rainfallLoader = access.createRainfallLoader();
        loaders.rainfallLoader = rainfallLoader;
        if (rainfallLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) rainfallLoader);
        }
        INTRainfallMeshLoader rainfallMeshLoader = access.createRainfallMeshLoader();
        loaders.rainfallMeshLoader = rainfallMeshLoader;
        if (rainfallMeshLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) rainfallMeshLoader);
        }
        INTGridWeatherLoader gridWeatherLoader = access.createGridWeatherLoader();
        loaders.gridWeatherLoader = gridWeatherLoader;
        if (gridWeatherLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) gridWeatherLoader);
        }
        INTGridFrozenRoadLoader gridFrozenRoadLoader = access.createGridFrozenRoadLoader();
        loaders.gridFrozenRoadLoader = gridFrozenRoadLoader;
        if (gridFrozenRoadLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) gridFrozenRoadLoader);
        }
        INTPollenLoader pollenLoader = access.createPollenLoader();
        loaders.pollenLoader = pollenLoader;
        if (pollenLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) pollenLoader);
        }
        INTTemperatureLoader temperatureLoader = access.createTemperatureLoader();
        loaders.temperatureLoader = temperatureLoader;
        if (temperatureLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) temperatureLoader);
        }
        INTTyphoonLoader typhoonLoader = access.createTyphoonLoader();
        loaders.typhoonLoader = typhoonLoader;
        if (typhoonLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) typhoonLoader);
        }
        INTSnowCoverLoader snowCoverLoader = access.createSnowCoverLoader();
        loaders.snowCoverLoader = snowCoverLoader;
        if (snowCoverLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) snowCoverLoader);
        }
        INTSnowDepthLoader snowDepthLoader = access.createSnowDepthLoader();
        loaders.snowDepthLoader = snowDepthLoader;
        if (snowDepthLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) snowDepthLoader);
        }
        INTThunderLoader thunderLoader = access.createThunderLoader();
        loaders.thunderLoader = thunderLoader;
        if (thunderLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) thunderLoader);
        }
        INTWindblowLoader windblowLoader = access.createWindblowLoader();
        loaders.windblowLoader = windblowLoader;
        if (windblowLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) windblowLoader);
        }
        INTLandmarkLoader landmarkLoader = access.createLandmarkLoader();
        loaders.landmarkLoader = landmarkLoader;
        if (landmarkLoader != null) {
            if (clearCache) {
                landmarkLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.landmarkLoader);
        }
        INTMeshClusterLoader meshClusterLoader = access.createMeshClusterLoader();
        loaders.meshClusterLoader = meshClusterLoader;
        if (meshClusterLoader != null) {
            if (clearCache) {
                meshClusterLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.meshClusterLoader);
        }
        INTMapSpotLoader mapSpotLoader = access.createMapSpotLoader(datum);
        loaders.mapSpotLoader = mapSpotLoader;
        if (mapSpotLoader != null) {
            if (clearCache) {
                mapSpotLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.mapSpotLoader);
        }
        INTBusRouteLoader busRouteLoader = access.createBusRouteLoader();
        loaders.busRouteLoader = busRouteLoader;
        if (busRouteLoader != null) {
            if (clearCache) {
                busRouteLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.busRouteLoader);
        }
        INTTrainRouteLoader trainRouteLoader = access.createTrainRouteLoader();
        loaders.trainRouteLoader = trainRouteLoader;
        if (trainRouteLoader != null) {
            if (clearCache) {
                trainRouteLoader.clearCache();
            }
            // As with the along-line loader, the datum comes from the environment cast to
            // NavMapRenderer.
            loaders.trainRouteLoader.setDatum(((NavMapRenderer) this.environment).datumSettings.datum);
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.trainRouteLoader);
        }
        INTLorvaNoLoader lorvaNoLoader = access.createLorvaNoLoader();
        loaders.lorvaNoLoader = lorvaNoLoader;
        if (lorvaNoLoader != null) {
            if (clearCache) {
                lorvaNoLoader.clearCache();
            }
            // The same environment datum and cast apply to this loader.
            loaders.lorvaNoLoader.setDatum(((NavMapRenderer) this.environment).datumSettings.datum);
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.lorvaNoLoader);
        }
        // The route info loader is never cleared, while the route shape loader below is; the
        // customized route manager needs both.
        INTCustomizedRouteInfoLoader customizedRouteInfoLoader = access.createCustomizedRouteInfoLoader();
        loaders.customizedRouteInfoLoader = customizedRouteInfoLoader;
        if (customizedRouteInfoLoader != null) {
            loaders.registerLoaderEvent((INTLoaderEvent) customizedRouteInfoLoader);
        }
        INTCustomizedRouteShapeLoader customizedRouteShapeLoader = access.createCustomizedRouteShapeLoader();
        loaders.customizedRouteShapeLoader = customizedRouteShapeLoader;
        if (customizedRouteShapeLoader != null) {
            if (clearCache) {
                customizedRouteShapeLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.customizedRouteShapeLoader);
        }
        INTTurnRestrictionLoader turnRestrictionLoader = access.createTurnRestrictionLoader();
        loaders.turnRestrictionLoader = turnRestrictionLoader;
        if (turnRestrictionLoader != null) {
            if (clearCache) {
                turnRestrictionLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.turnRestrictionLoader);
        }
        INTRoadsideTreeLoader roadsideTreeLoader = access.createRoadsideTreeLoader(datum);
        loaders.roadsideTreeLoader = roadsideTreeLoader;
        if (roadsideTreeLoader != null) {
            if (clearCache) {
                roadsideTreeLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.roadsideTreeLoader);
        }
        // The illumination loader gets the options datum here and a separate data datum in
        // setupManagers before its manager is built.
        INTIlluminationLoader illuminationLoader = access.createIlluminationLoader(datum);
        loaders.illuminationLoader = illuminationLoader;
        if (illuminationLoader != null) {
            if (clearCache) {
                illuminationLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.illuminationLoader);
        }
        INTCherryBlossomLoader cherryBlossomLoader = access.createCherryBlossomLoader(datum);
        loaders.cherryBlossomLoader = cherryBlossomLoader;
        if (cherryBlossomLoader != null) {
            if (clearCache) {
                cherryBlossomLoader.clearCache();
            }
            loaders.registerLoaderEvent((INTLoaderEvent) loaders.cherryBlossomLoader);
        }
    }

    /**
     * Creates the five handler layers with their initial state and puts them under their
     * class-name keys; this insertion order is the order every lifecycle pass and camera pass
     * visits them.
     */
    private void setupHandlers() {
        PaletteLayer paletteLayer = new PaletteLayer(this);
        // The palette layer starts inactive with no current palette; its receiver is built around
        // the layer itself.
        paletteLayer.active = false;
        paletteLayer.currentPalette = null;
        paletteLayer.receiver = new PaletteReceiver(paletteLayer);
        this.handlers.put(this.PALETTE_LAYER_KEY, paletteLayer);
        // The timer layer needs no further setup before being registered.
        this.handlers.put(this.TIMER_LAYER_KEY, new TimerLayer(this));
        CopyrightLayer copyrightLayer = new CopyrightLayer(this);
        copyrightLayer.receiver = new CopyrightReceiver(copyrightLayer);
        copyrightLayer.copyrights = new ArrayList<>();
        copyrightLayer.lastCopyrights = new LinkedHashSet<>();
        this.handlers.put(this.COPYRIGHT_LAYER_KEY, copyrightLayer);
        RouteTouchHandler routeTouchHandler = new RouteTouchHandler(this);
        // Route touch handling starts disabled.
        routeTouchHandler.enabled = false;
        this.handlers.put(this.ROUTE_TOUCH_HANDLER_KEY, routeTouchHandler);
        HolidayLayer holidayLayer = new HolidayLayer(this);
        holidayLayer.holidays = new ArrayList<>();
        // The holiday layer starts disabled with an empty holiday list.
        holidayLayer.enabled = false;
        this.handlers.put(this.HOLIDAY_LAYER_KEY, holidayLayer);
    }
    /**
     * Creates each manager only when the loader or loaders it needs are non-null and puts it under
     * its literal key; the put order here is the order of every manager pass. Three managers need
     * no loader and are put unconditionally, so the manager map always has at least three entries.
     */
    private void setupManagers(NTMapOptions options) {
        NTMapMarsConfigManager mapMarsConfigManager = this.loaders.mapMarsConfigLoader != null ? new NTMapMarsConfigManager(this, this.loaders.mapMarsConfigLoader) : null;
        if (mapMarsConfigManager != null) {
            this.managers.put("NTMapMarsConfigManager", mapMarsConfigManager);
        }
        NTCalenderManager calenderManager = this.loaders.holidayLoader != null ? new NTCalenderManager(this, this.loaders.holidayLoader) : null;
        if (calenderManager != null) {
            this.managers.put("NTCalenderManager", calenderManager);
        }
        NTPaletteManager paletteManager = this.loaders.paletteLoader != null ? new NTPaletteManager(this, this.loaders.paletteLoader) : null;
        if (paletteManager != null) {
            // The palette manager gets this context's ListenerImpl, which holds a reference back
            // to this context.
            paletteManager.setListener(this.listener);
            this.managers.put("NTPaletteManager", paletteManager);
        }
        // The tile manager needs the map loader; the satellite loader is passed whether or not it
        // is null.
        NTMapTileManager mapTileManager = this.loaders.mapLoader != null ? new NTMapTileManager(this, this.loaders.mapLoader, this.loaders.mapSatelliteLoader) : null;
        if (mapTileManager != null) {
            this.managers.put("NTMapManager", mapTileManager);
        }
        // Annotation work is submitted to the shared single-thread executor, so it runs in
        // sequence with POI work.
        NTMapAnnotationManager mapAnnotationManager = this.loaders.mapAnnotationLoader != null ? new NTMapAnnotationManager(this, this.loaders.mapAnnotationLoader, this.executor) : null;
        if (mapAnnotationManager != null) {
            this.managers.put("NTMapAnnotationManager", mapAnnotationManager);
        }
        NTAnnotationAlongLineManager annotationAlongLineManager = this.loaders.annotationAlongLineLoader != null ? new NTAnnotationAlongLineManager(this, this.loaders.annotationAlongLineLoader) : null;
        if (annotationAlongLineManager != null) {
            this.managers.put("NTAnnotationAlongLineManager", annotationAlongLineManager);
        }
        // Shares the same executor as the annotation manager, so neither manager's tasks overlap
        // the other's.
        NTAnnotationPOIManager annotationPOIManager = this.loaders.annotationPOILoader != null ? new NTAnnotationPOIManager(this, this.loaders.annotationPOILoader, this.executor) : null;
        if (annotationPOIManager != null) {
            this.managers.put("NTAnnotationPOIManager", annotationPOIManager);
        }

        // Null or empty addition tile loaders yield no manager; otherwise the manager receives the
        // whole map.
        NTAdditionTileManager additionTileManager = this.loaders.additionTileLoaders == null || this.loaders.additionTileLoaders.isEmpty() ? null : new NTAdditionTileManager(this, this.loaders.additionTileLoaders);
        if (additionTileManager != null) {
            this.managers.put("NTAdditionTileManager", additionTileManager);
        }
        // Shares the map loader with the tile manager, so both exist together or neither does.
        NTPreloadMapManager preloadMapManager = this.loaders.mapLoader != null ? new NTPreloadMapManager(this, this.loaders.mapLoader) : null;
        if (preloadMapManager != null) {
            this.managers.put("NTPreloadMapManager", preloadMapManager);
        }

        // Requires both congestion and regulation loaders; the fine loader may be null.
        NTTrafficInfoManager trafficInfoManager = (this.loaders.trafficCongestionLoader == null || this.loaders.trafficRegulationLoader == null) ? null : new NTTrafficInfoManager(this, this.loaders.trafficCongestionLoader, this.loaders.trafficRegulationLoader, this.loaders.trafficFineLoader);
        if (trafficInfoManager != null) {
            this.managers.put("NTTrafficInfoManager", trafficInfoManager);
        }
        NTDefinedRegulationManager definedRegulationManager = this.loaders.definedRegulationLoader != null ? new NTDefinedRegulationManager(this, this.loaders.definedRegulationLoader) : null;
        if (definedRegulationManager != null) {
            this.managers.put("NTDefinedRegulationManager", definedRegulationManager);
        }
        NTSoldaVoManager soldaVoManager = this.loaders.soldaVoLoader != null ? new NTSoldaVoManager(this, this.loaders.soldaVoLoader) : null;
        if (soldaVoManager != null) {
            this.managers.put("NTSoldaVoManager", soldaVoManager);
        }
        NTParkingStopManager parkingStopManager = this.loaders.parkingStopLoader != null ? new NTParkingStopManager(this, this.loaders.parkingStopLoader) : null;
        if (parkingStopManager != null) {
            this.managers.put("NTParkingStopManager", parkingStopManager);
        }

        NTRoadWidthManager roadWidthManager = this.loaders.roadWidthLoader != null ? new NTRoadWidthManager(this, this.loaders.roadWidthLoader) : null;
        if (roadWidthManager != null) {
            this.managers.put("NTRoadWidthManager", roadWidthManager);
        }
        NTAdministrativeCodeManager administrativeCodeManager = this.loaders.administrativeCodeLoader != null ? new NTAdministrativeCodeManager(this, this.loaders.administrativeCodeLoader) : null;
        if (administrativeCodeManager != null) {
            this.managers.put("NTAdministrativeCodeManager", administrativeCodeManager);
        }
        NTAdministrativePolygonManager administrativePolygonManager = this.loaders.administrativePolygonLoader != null ? new NTAdministrativePolygonManager(this, this.loaders.administrativePolygonLoader) : null;
        if (administrativePolygonManager != null) {
            this.managers.put("NTAdministrativePolygonManager", administrativePolygonManager);
        }
        NTPostalCodeShapeCodeManager postalCodeShapeCodeManager = this.loaders.postalCodeShapeCodeLoader != null ? new NTPostalCodeShapeCodeManager(this, this.loaders.postalCodeShapeCodeLoader) : null;
        if (postalCodeShapeCodeManager != null) {
            this.managers.put("NTPostalCodeShapeCodeManager", postalCodeShapeCodeManager);
        }
        NTPostalCodeShapeAreaPolygonManager postalCodeShapeAreaPolygonManager = this.loaders.postalCodeShapeAreaPolygonLoader != null ? new NTPostalCodeShapeAreaPolygonManager(this, this.loaders.postalCodeShapeAreaPolygonLoader) : null;
        if (postalCodeShapeAreaPolygonManager != null) {
            this.managers.put("NTPostalCodeShapeAreaPolygonManager", postalCodeShapeAreaPolygonManager);
        }
        NTElevationManager elevationManager = this.loaders.elevationLoader != null ? new NTElevationManager(this, this.loaders.elevationLoader) : null;
        if (elevationManager != null) {
            this.managers.put("NTElevationManager", elevationManager);
        }

        NTCrowdInfoManager crowdInfoManager = this.loaders.crowdInfoLoader != null ? new NTCrowdInfoManager(this, this.loaders.crowdInfoLoader) : null;
        if (crowdInfoManager != null) {
            this.managers.put("NTCrowdInfoManager", crowdInfoManager);
        }
        NTUvRaysManager uvRaysManager = this.loaders.uvRaysLoader != null ? new NTUvRaysManager(this, this.loaders.uvRaysLoader) : null;
        if (uvRaysManager != null) {
            this.managers.put("NTUvRaysManager", uvRaysManager);
        }
        NTRainfallManager rainfallManager = this.loaders.rainfallLoader != null ? new NTRainfallManager(this, this.loaders.rainfallLoader) : null;
        if (rainfallManager != null) {
            this.managers.put("NTRainfallManager", rainfallManager);
        }
        // Built from the same rainfall loader as the rainfall manager, so the two are always
        // present together.
        NTRainfallGradationManager rainfallGradationManager = this.loaders.rainfallLoader != null ? new NTRainfallGradationManager(this, this.loaders.rainfallLoader) : null;
        if (rainfallGradationManager != null) {
            this.managers.put("NTRainfallGradationManager", rainfallGradationManager);
        }
        NTRainfallMeshManager rainfallMeshManager = this.loaders.rainfallMeshLoader != null ? new NTRainfallMeshManager(this, this.loaders.rainfallMeshLoader) : null;
        if (rainfallMeshManager != null) {
            this.managers.put("NTRainfallMeshManager", rainfallMeshManager);
        }
        NTGridWeatherManager gridWeatherManager = this.loaders.gridWeatherLoader != null ? new NTGridWeatherManager(this, this.loaders.gridWeatherLoader) : null;
        if (gridWeatherManager != null) {
            this.managers.put("NTGridWeatherManager", gridWeatherManager);
        }
        NTGridFrozenRoadManager gridFrozenRoadManager = this.loaders.gridFrozenRoadLoader != null ? new NTGridFrozenRoadManager(this, this.loaders.gridFrozenRoadLoader) : null;
        if (gridFrozenRoadManager != null) {
            this.managers.put("NTGridFrozenRoadManager", gridFrozenRoadManager);
        }
        NTPollenManager pollenManager = this.loaders.pollenLoader != null ? new NTPollenManager(this, this.loaders.pollenLoader) : null;
        if (pollenManager != null) {
            this.managers.put("NTPollenManager", pollenManager);
        }
        NTTemperatureManager temperatureManager = this.loaders.temperatureLoader != null ? new NTTemperatureManager(this, this.loaders.temperatureLoader) : null;
        if (temperatureManager != null) {
            this.managers.put("NTTemperatureManager", temperatureManager);
        }
        NTTyphoonManager typhoonManager = this.loaders.typhoonLoader != null ? new NTTyphoonManager(this, this.loaders.typhoonLoader) : null;
        if (typhoonManager != null) {
            this.managers.put("NTTyphoonManager", typhoonManager);
        }
        NTSnowCoverManager snowCoverManager = this.loaders.snowCoverLoader != null ? new NTSnowCoverManager(this, this.loaders.snowCoverLoader) : null;
        if (snowCoverManager != null) {
            this.managers.put("NTSnowCoverManager", snowCoverManager);
        }
        NTSnowDepthManager snowDepthManager = this.loaders.snowDepthLoader != null ? new NTSnowDepthManager(this, this.loaders.snowDepthLoader) : null;
        if (snowDepthManager != null) {
            this.managers.put("NTSnowDepthManager", snowDepthManager);
        }
        NTThunderManager thunderManager = this.loaders.thunderLoader != null ? new NTThunderManager(this, this.loaders.thunderLoader) : null;
        if (thunderManager != null) {
            this.managers.put("NTThunderManager", thunderManager);
        }
        NTWindblowManager windblowManager = this.loaders.windblowLoader != null ? new NTWindblowManager(this, this.loaders.windblowLoader) : null;
        if (windblowManager != null) {
            this.managers.put("NTWindblowManager", windblowManager);
        }
        NTLandmarkManager landmarkManager = this.loaders.landmarkLoader != null ? new NTLandmarkManager(this, this.loaders.landmarkLoader) : null;
        if (landmarkManager != null) {
            this.managers.put("NTLandmarkManager", landmarkManager);
        }

        // Created without a loader, so it is registered in every context.
        this.managers.put("NTWeatherInfoManager", new NTWeatherInfoManager(this));

        // Also loader-free and registered in every context.
        this.managers.put("NTGeoJsonFigureManager", new NTGeoJsonFigureManager(this));

        NTMeshClusterManager meshClusterManager = this.loaders.meshClusterLoader != null ? new NTMeshClusterManager(this, this.loaders.meshClusterLoader) : null;
        if (meshClusterManager != null) {
            this.managers.put("NTMeshClusterManager", meshClusterManager);
        }
        NTBusRouteManager busRouteManager = this.loaders.busRouteLoader != null ? new NTBusRouteManager(this, this.loaders.busRouteLoader) : null;
        if (busRouteManager != null) {
            this.managers.put("NTBusRouteManager", busRouteManager);
        }
        NTTrainRouteManager trainRouteManager = this.loaders.trainRouteLoader != null ? new NTTrainRouteManager(this, this.loaders.trainRouteLoader) : null;
        if (trainRouteManager != null) {
            this.managers.put("NTTrainRouteManager", trainRouteManager);
        }

        NTLorvaNoManager lorvaNoManager = this.loaders.lorvaNoLoader != null ? new NTLorvaNoManager(this, this.loaders.lorvaNoLoader) : null;
        if (lorvaNoManager != null) {
            this.managers.put("NTLorvaNoManager", lorvaNoManager);
        }
        // Requires both the route info and route shape loaders.
        NTCustomizedRouteManager customizedRouteManager = (this.loaders.customizedRouteInfoLoader == null || this.loaders.customizedRouteShapeLoader == null) ? null : new NTCustomizedRouteManager(this, this.loaders.customizedRouteInfoLoader, this.loaders.customizedRouteShapeLoader);
        if (customizedRouteManager != null) {
            this.managers.put("NTCustomizedRouteManager", customizedRouteManager);
        }

        NTMapSpotLetteringManager mapSpotLetteringManager = this.loaders.mapSpotLoader != null ? new NTMapSpotLetteringManager(this, this.loaders.mapSpotLoader) : null;
        if (mapSpotLetteringManager != null) {
            this.managers.put("NTMapSpotLetteringManager", mapSpotLetteringManager);
        }
        // Loader-free, registered in every context.
        this.managers.put("NTClusterMarkerManager", new NTClusterMarkerManager(this));

        NTTurnRestrictionManager turnRestrictionManager = this.loaders.turnRestrictionLoader != null ? new NTTurnRestrictionManager(this, this.loaders.turnRestrictionLoader) : null;
        if (turnRestrictionManager != null) {
            this.managers.put("NTTurnRestrictionManager", turnRestrictionManager);
        }
        NTRoadsideTreeManager roadsideTreeManager = this.loaders.roadsideTreeLoader != null ? new NTRoadsideTreeManager(this, this.loaders.roadsideTreeLoader) : null;
        if (roadsideTreeManager != null) {
            this.managers.put("NTRoadsideTreeManager", roadsideTreeManager);
        }
        NTIlluminationManager illuminationManager = null;
        if (this.loaders.illuminationLoader != null) {
            // The data datum is set from the illumination manager's companion constant before the
            // manager is constructed, so the manager starts with a loader already configured.
            this.loaders.illuminationLoader.setDataDatum(NTIlluminationManager.Companion.getILLUMINATION_DATUM());
            illuminationManager = new NTIlluminationManager(this, this.loaders.illuminationLoader);
        }
        if (illuminationManager != null) {
            this.managers.put("NTIlluminationManager", illuminationManager);
        }
        NTCherryBlossomManager cherryBlossomManager = this.loaders.cherryBlossomLoader != null ? new NTCherryBlossomManager(this, this.loaders.cherryBlossomLoader) : null;
        if (cherryBlossomManager != null) {
            this.managers.put("NTCherryBlossomManager", cherryBlossomManager);
        }
    }

    /**
     * Handler keys are class simple names. Static initializers run when the class is initialized,
     * before any instance exists, so setupHandlers can use these constants even though they are
     * declared last.
     */
    public static final String PALETTE_LAYER_KEY = PaletteLayer.class.getSimpleName();
    public static final String TIMER_LAYER_KEY = TimerLayer.class.getSimpleName();
    public static final String COPYRIGHT_LAYER_KEY = CopyrightLayer.class.getSimpleName();
    public static final String ROUTE_TOUCH_HANDLER_KEY = RouteTouchHandler.class.getSimpleName();
    public static final String HOLIDAY_LAYER_KEY = HolidayLayer.class.getSimpleName();
}
