/*
 * Builds and holds the fixed set of map layers that share one map screen, and acts as their
 * Context by wrapping the hosting activity. The init block creates each layer with this context
 * and registers it in managerMap, keyed by the layer's simple class name. Callers then fetch a
 * layer by its class, and MapFragment walks getManagers() to pass lifecycle callbacks on to every
 * layer. The ntMap getter goes through the registered MapController and fails until that
 * controller has its map.
 */
package com.sysazo.map

import android.content.ContextWrapper
import androidx.fragment.app.FragmentActivity
import app.map.control2.MapController as NTMap
import app.resources2.MapProvider
import app.map.overlay3.AdditionTileLayer
import app.map.overlay3.CursorLayer
import app.map.overlay3.FireworksOverlay
import app.map.overlay3.MapLayer
import app.map.overlay3.MapController
import app.map.overlay3.MapSpotController
import app.map.overlay3.MarkerLayer
import app.map.overlay3.NoopMapLayer
import app.map.overlay3.RegulationLayer
import app.map.overlay3.RouteSetLayer
import app.map.overlay3.RouteSweptLayer
import app.map.overlay3.TrafficInfoLayer
import app.map.overlay3.WeatherOverlay

class MapContext (
    mapProvider: MapFragment,
    baseContext: FragmentActivity
) : ContextWrapper(baseContext) {

    /**
     * The fragment is exposed only through the MapProvider interface, although the constructor
     * requires a MapFragment.
     */
    val mapProvider: MapProvider = mapProvider
    /**
     * Holds one layer per simple class name, so classes from different packages with the same
     * simple name would share one slot. mutableMapOf keeps insertion order, so iteration follows
     * the order of the init block.
     */
    private val managerMap: MutableMap<String, MapLayer> = mutableMapOf()
    val lock: Any = Any()

    /**
     * Each layer receives this context while it is being built, so a layer constructor that looks
     * up another layer can only find the layers added above it.
     */
    init {
        val mapController = MapController(this)
        addManager(mapController)

        val markerLayer = MarkerLayer(this)
        addManager(markerLayer)

        val mapSpotController = MapSpotController(this)
        addManager(mapSpotController)

        val routeSweptLayer = RouteSweptLayer(this)
        addManager(routeSweptLayer)

        val routeSetLayer = RouteSetLayer(this)
        addManager(routeSetLayer)

        val cursorLayer = CursorLayer(this)
        addManager(cursorLayer)

        val trafficInfoLayer = TrafficInfoLayer(this)
        trafficInfoLayer.pendingState = null
        addManager(trafficInfoLayer)

        val regulationLayer = RegulationLayer(this)
        addManager(regulationLayer)

        val weatherOverlay = WeatherOverlay(this)
        addManager(weatherOverlay)

        val additionTileLayer = AdditionTileLayer(this)
        addManager(additionTileLayer)

        val noopMapLayer = NoopMapLayer(this)
        addManager(noopMapLayer)

        val fireworksOverlay = FireworksOverlay(this)
        addManager(fireworksOverlay)
    }


    fun <T : MapLayer> addManager(manager: T) {
        // put replaces any earlier entry under the same simple name rather than keeping both.
        managerMap.put(manager.javaClass.simpleName, manager)
    }

    fun getManagers(): Collection<MapLayer> {
        // This is a live view of the map, not a copy. With the init block above, it yields
        // MapController first and FireworksOverlay last.
        return managerMap.values
    }

    fun <T : MapLayer> getManager(clazz: Class<out T>): T? {
        // The lookup uses the simple name of the requested class and returns null when nothing is
        // registered under it.
        return managerMap[clazz.simpleName] as? T
    }

    fun getNTMapManager(): MapController {
        // !! throws if MapController was never registered; the init block always registers it.
        return getManager(MapController::class.java)!!
    }
    fun getCameraManager(): MarkerLayer {
        return getManager(MarkerLayer::class.java)!!
    }

    /**
     * 現在表示しているNTMapを取得します.
     */
    val ntMap: NTMap get() {
        // Throws AssertionError when the controller exists but its map has not been set yet.
        val manager = getManager(MapController::class.java)!!
        val map: NTMap = manager.map
            ?: throw AssertionError("初期化前にNTMapを取得しようとしないでください.")
        return map
    }

}
