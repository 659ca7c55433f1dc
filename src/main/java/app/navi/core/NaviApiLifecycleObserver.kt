/*
 * Ties an AndroidX lifecycle to every service in naviApi.services, passing each lifecycle callback
 * on to all of them. It also serves typed services by looking them up under fixed keys. naviApi is
 * lateinit and must be assigned before any callback or getter runs, or an
 * UninitializedPropertyAccessException is thrown. onCreate calls initialize on each service, while
 * this class's own initialize calls prepare on each, so a caller chooses which step to run.
 */
package app.navi.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import app.navi.LocationController
import app.navi.RoadFollowGuidance
import app.navi.RouteGuidanceHandler
import app.navi.RouteSearchController
import app.navi.VoiceGuidance
import com.sysazo.navi.NaviApiContext

class NaviApiLifecycleObserver : ServiceProvider,
    DefaultLifecycleObserver {

    lateinit var naviApi: NaviApiContext

    override fun onCreate(owner: LifecycleOwner) {
        naviApi.services.values.forEach {
            it.initialize()
        }
    }

    override fun initialize() {
        naviApi.services.values.forEach {
            it.prepare()
        }
    }
    /**
     * If a key is missing or holds another type, the cast throws instead of returning null. The
     * same holds for every getter below.
     */
    override fun getVoiceGuidance(): VoiceGuidance =
        naviApi.services[NaviApiContext.tileServiceKey] as VoiceGuidance
    override fun getRouteGuidanceHandler(): RouteGuidanceHandler =
        naviApi.services[NaviApiContext.mapServiceKey] as RouteGuidanceHandler
    override fun getLocationController(): LocationController =
        naviApi.services[NaviApiContext.searchServiceKey] as LocationController
    override fun getRouteSearchController(): RouteSearchController =
        naviApi.services[NaviApiContext.routeServiceKey] as RouteSearchController

    override fun getRoadFollowGuidance(): RoadFollowGuidance =
        naviApi.services[NaviApiContext.viewServiceKey] as RoadFollowGuidance

    /**
     * Returns the same handler as getRouteGuidanceHandler.
     */
    override fun naviStatus(): RouteGuidanceHandler = getRouteGuidanceHandler()


    override fun onDestroy(owner: LifecycleOwner) {
        naviApi.services.values.forEach { it.javaClass }
    }

    override fun onStart(owner: LifecycleOwner) {
        // Runs after onCreate in the lifecycle, so every service has been initialized before
        // start.
        naviApi.services.values.forEach { it.start() }
    }

    override fun onStop(owner: LifecycleOwner) {
        naviApi.services.values.forEach { it.javaClass }
    }

    /** Each return to the screen starts positioning when the location permission has been granted meanwhile. */
    override fun onResume(owner: LifecycleOwner) {
        naviApi.services.values.forEach { it.startPositioningIfPermitted() }
    }

    override fun onPause(owner: LifecycleOwner) {
        naviApi.services.values.forEach { it.pause() }
    }
}
