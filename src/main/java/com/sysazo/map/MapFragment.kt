/*
 * Map screen fragment that exposes each map layer held by mapContext and relays lifecycle events
 * to those layers. Each getter looks its layer up in mapContext with !!, so it throws while
 * mapContext is null or the layer is missing. Every lifecycle override calls super first and then
 * calls the same method on each layer, in registration order. When mapContext is null, those
 * overrides only run super, except onStart, which relaunches the activity.
 */
package com.sysazo.map

import android.content.Intent
import android.content.res.Configuration
import com.sysazo.components.map3.NTMapFragment
import app.resources2.MapComponents
import app.resources2.MapProvider
import app.map.overlay3.AdditionTileLayer
import app.map.overlay3.CursorLayer
import app.map.overlay3.MapController
import app.map.overlay3.MapSpotController
import app.map.overlay3.MarkerLayer
import app.map.overlay3.NoopMapLayer
import app.map.overlay3.RegulationLayer
import app.map.overlay3.RouteSweptLayer
import app.map.overlay3.TrafficInfoLayer
import app.map.overlay3.FireworksOverlay
import app.map.overlay3.WeatherOverlay

open class MapFragment : NTMapFragment(), MapComponents, MapProvider {
    /**
     * Public field assigned from outside this class; it stays null until then, and every getter
     * below dereferences it with !!.
     */
    @JvmField
    var mapContext: MapContext? = null

    /**
     * markerLayer is served by getCameraManager, which looks up MarkerLayer.
     */
    override val markerLayer: MarkerLayer get() {
        return mapContext!!.getCameraManager()
    }

    override val weatherOverlay: WeatherOverlay get() {
        return mapContext!!.getManager(WeatherOverlay::class.java)!!
    }

    override val mapApi: MapController get() {
        return mapContext!!.getNTMapManager()
    }

    override val additionTileLayer: AdditionTileLayer get() {
        return mapContext!!.getManager(AdditionTileLayer::class.java)!!
    }

    override val routeSweptLayer: RouteSweptLayer get() {
        return mapContext!!.getManager(RouteSweptLayer::class.java)!!
    }

    override val trafficInfoLayer: TrafficInfoLayer get() {
        return mapContext!!.getManager(TrafficInfoLayer::class.java)!!
    }

    override val fireworksOverlay: FireworksOverlay get() {
        return mapContext!!.getManager(FireworksOverlay::class.java)!!
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        if (mapContext == null) {
            return
        }
        // Layers get the new configuration only after the fragment itself has handled it.
        for (layer in mapContext!!.getManagers()) {
            layer.onConfigurationChanged(newConfig)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mapContext == null) {
            return
        }
        // Layers are destroyed after the fragment's own onDestroy has run, in insertion order from
        // MapContext.
        for (layer in mapContext!!.getManagers()) {
            layer.onDestroy()
        }
    }

    override fun onPause() {
        super.onPause()
        if (mapContext == null) {
            return
        }
        for (layer in mapContext!!.getManagers()) {
            layer.onPause()
        }
    }

    override fun onResume() {
        super.onResume()
        if (mapContext == null) {
            return
        }
        for (layer in mapContext!!.getManagers()) {
            layer.onResume()
        }
    }

    override fun onStart() {
        super.onStart()
        if (mapContext == null) {
            // Without a map context the activity is restarted without animation
            val activity = activity
            if (activity != null) {
                // Reuses the current intent, so the relaunched activity gets the same extras.
                val intent: Intent = activity.getIntent()
                // Passing zero for both animations here and again after finish suppresses the
                // transition on both sides of the restart.
                activity.overridePendingTransition(0, 0)
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION)
                activity.finish()
                activity.overridePendingTransition(0, 0)
                // The fragment's startActivity is called after finish, while it is still attached.
                startActivity(intent)
            }
            // Returns so that no layer receives onStart without a map context.
            return
        }
        for (layer in mapContext!!.getManagers()) {
            layer.onStart()
        }
    }

    override fun onStop() {
        super.onStop()
        if (mapContext == null) {
            return
        }
        for (layer in mapContext!!.getManagers()) {
            layer.onStop()
        }
    }

    override val regulationLayer: RegulationLayer get() {
        return mapContext!!.getManager(RegulationLayer::class.java)!!
    }

    override val spotController: MapSpotController get() {
        return mapContext!!.getManager(MapSpotController::class.java)!!
    }

    override val cursorLayer: CursorLayer get() {
        return mapContext!!.getManager(CursorLayer::class.java)!!
    }

    override val noopMapLayer: NoopMapLayer get() {
        return mapContext!!.getManager(NoopMapLayer::class.java)!!
    }
}
