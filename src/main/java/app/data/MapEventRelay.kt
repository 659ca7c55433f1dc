/*
 * Fans each map event out to the presenter's current state, that state's soldaVioApis and
 * overlays, and the presenter's mapEventListener. Every handler reads mCurrentState when it is
 * called instead of keeping a copy. Position changes do the most work: they feed soldaVioApis and
 * the regulation layer, retune rainfall 3D, traffic icon scale, island tile alpha, fireworks scale
 * and spot zoom style, and only then notify mapEventListener. Failed rainfall or snow depth
 * requests also call the state's hide methods for those layers.
 */
package app.data

import app.color.MapPosition
import app.map.listener.MapEventListener
import app.map.overlay3.fadeFireworks
import app.map.overlay3.TrafficInfoLayer
import app.map.overlay3.WeatherOverlay
import app.traffic.LightingMode
import app.traffic.MapPaletteType
import app.traffic.TrackingMode
import com.sysazo.components.map3.options.access.NTOnAccessRequestListener.NTMapRequestType
import com.sysazo.components.map3.render.manager.snowdepth.NTSnowDepthManager
import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.data.setting.MapZoomLevel
import overlay.point.PointItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class MapEventRelay(
    val mapController: MapPresenter
) : MapEventListener {

    override fun onFilterChanged(copyrightSet: Set<String>) {
        val controller = mapController.mCurrentState
        controller.soldaVioApis.onCopyrightChanged(copyrightSet)
    }

    /**
     * paletteType is never read here, so only dayNightMode decides the rainfall palette.
     */
    override fun onMapReady(paletteType: MapPaletteType, dayNightMode: LightingMode) {
        val controller = mapController.mCurrentState
        val weatherOverlay = controller.mapApis.weatherOverlay
        // NIGHT uses the soft rainfall palette and every other lighting mode the strong one.
        // A missing rainfall condition leaves the palette unchanged.
        when (dayNightMode) {
            LightingMode.NIGHT -> {
                val rainParameter = weatherOverlay.rainfallCondition
                // Each branch assigns a new mutable map and then calls refreshCondition, in that
                // order.
                rainParameter?.changedColorMap = WeatherOverlay.rainfallColorMapSoft().toMutableMap()
                rainParameter?.refreshCondition()
            }
            else -> {
                val rainParameter = weatherOverlay.rainfallCondition
                rainParameter?.changedColorMap = WeatherOverlay.rainfallColorMapStrong().toMutableMap()
                rainParameter?.refreshCondition()
            }
        }
    }

    /**
     * Clearing the map reaches the listener as a single tap.
     */
    override fun onClearMap() {
        mapController.mapEventListener.onSingleTapMap()
    }

    /**
     * Applies the current tracking mode again without animation. A null map skips the call.
     */
    override fun onReset() {
        val controller = mapController.mCurrentState
        val trackingMode = controller.mapApis.mapApi.getTrackingMode()
        val isAnimate = false
        controller.mapApis.mapApi.map?.setFollowMode(trackingMode, isAnimate)
    }

    /**
     * A selected coordinate reaches the listener as a long press.
     */
    override fun onCoordSelected(coord: Coord) {
        mapController.mapEventListener.onLongPressMap(coord)
    }

    override fun onStartLongPressScroll() {
        mapController.mapEventListener.onStartLongPressScroll()
    }

    override fun onStartTouchScroll() {
        mapController.mapEventListener.onStartTouchScroll()
    }

    override fun onAccessFailure(type: NTMapRequestType) {
        val controller = mapController.mCurrentState
        controller.soldaVioApis.onMapRequestError(type)
        // Every failure reaches soldaVioApis first. Only rainfall and snow depth also reset their
        // views.
        when (type) {
            NTMapRequestType.RAINFALL -> {
                controller.hideRainFall()
            }
            NTMapRequestType.SNOWDEPTH -> {
                controller.hideSnowDepth()
                // The manager is looked up by its string key. A missing entry gives null, so
                // setConvertDate is skipped.
                val manager = controller.mapApis.weatherOverlay.mapContext.ntMap.mapView.mapComponents.glContext.managers["NTSnowDepthManager"] as NTSnowDepthManager?
                manager?.setConvertDate(null)
            }
            else -> {
                // No implementation
            }
        }
    }

    override fun onAccessSuccess(type: NTMapRequestType) {
        val controller = mapController.mCurrentState
        controller.soldaVioApis.onMapRequestSuccess(type)
    }

    override fun onChangeMapPosition(mapPosition: MapPosition) {
        val controller = mapController.mCurrentState
        controller.soldaVioApis.onMapPositionChanged(mapPosition)

        val incidentOverlay = controller.mapApis.regulationLayer
        incidentOverlay.onChangeMapPosition(mapPosition)

        val rainOverlay = controller.mapApis.weatherOverlay
        val rainfallCondition = rainOverlay.rainfallCondition
        // 3D is only changed while rainfall is visible. A scale of 1.5 turns it on, and a scale of
        // 1.0 or less turns it off.
        if (rainfallCondition != null) {
            if (rainfallCondition.isVisible) {
                rainfallCondition.is3D = mapPosition.getScale() > 1.0f
            }
        }

        val trafficOverlay = controller.mapApis.trafficInfoLayer
        val mapLevel = trafficOverlay.mapContext.ntMap.mapView.cameraState.currentZoom()
        // Icons shrink to 0.7 at or below TrafficInfoLayer.detailZoom and go back to 1.0 above it.
        // The value is only written when it differs.
        if (mapLevel <= TrafficInfoLayer.detailZoom) {
            if (trafficOverlay.condition.iconScale != 0.7f) {
                trafficOverlay.condition.iconScale = 0.7f
            }
        } else {
            if (trafficOverlay.condition.iconScale != 1.0f) {
                trafficOverlay.condition.iconScale = 1.0f
            }
        }

        val islandOverlay = controller.mapApis.additionTileLayer
        val scaleInfo = controller.getScaleInfo()
        val scaleMeter = scaleInfo.value.meters()
        // Alpha comes from exact matches on the scale's metres, so 5000.0 gives 0.4. Any other
        // value gives null and leaves the current alpha as it is.
        val alpha = when (scaleMeter) {
            500.0 -> 0.3f
            1000.0 -> 0.33f
            2000.0 -> 0.36f
            5000.0 -> 0.4f
            10000.0 -> 0.44f
            20000.0 -> 0.47f
            50000.0 -> 0.5f
            100000.0 -> 0.6f
            else -> null
        }
        if (alpha != null) {
            if (islandOverlay.condition.alpha != alpha) {
                islandOverlay.condition.alpha = alpha
            }
        }

        val fireworksOverlay = controller.mapApis.fireworksOverlay
        val fireworks = fireworksOverlay.fireworksObjectList
        if (fireworks.isEmpty().not()) {
            // The first item's scale, read while holding that item's monitor, stands for the whole
            // list.
            val fireworksIcon = fireworks.firstOrNull() as PointItem?
            val iconScale = fireworksIcon?.let { synchronized(it) { it.scale } }
            val targetScale = run {
                val mapZoom = mapPosition.getZoom()
                // The first threshold that matches wins, so a zoom at or above METER_200's index
                // but below METER_100's gives 3.0.
                when {
                    mapZoom >= MapZoomLevel.METER_100.zoomIndex -> 4.0f
                    mapZoom >= MapZoomLevel.METER_200.zoomIndex -> 3.0f
                    mapZoom >= MapZoomLevel.METER_500.zoomIndex -> 2.0f
                    mapZoom >= MapZoomLevel.METER_1000.zoomIndex -> 1.2f
                    else -> 1.0f
                }
            }
            // A null iconScale also counts as changed, which starts a fade.
            val isChangedScale = targetScale != iconScale
            if (isChangedScale) {
                // The old fade job is cancelled before a new one carrying targetScale replaces
                // it.
                fireworksOverlay.spotLayer?.cancel()
                // The job runs in a new IO scope and is stored in spotLayer, so the next scale
                // change can cancel it.
                fireworksOverlay.spotLayer = CoroutineScope(Dispatchers.IO).launch { fadeFireworks(fireworksOverlay, targetScale) }
            }
        }

        val spotController = controller.mapApis.spotController
        spotController.updateZoomStyle(mapPosition.getZoom())

        // The listener only hears of the move after every overlay has been updated.
        mapController.mapEventListener.onChangeMapPosition(mapPosition)
    }

    override fun onChangeTrackingMode(trackingMode: TrackingMode) {
        mapController.mapEventListener.onChangeTrackingMode(trackingMode)

        val controller = mapController.mCurrentState
        val markerLayer = controller.mapApis.cursorLayer
        // The cursor shows only when tracking is NONE. While the layer is suppressed, the wanted
        // visibility goes into wasVisible instead of being applied.
        val isVisible = trackingMode == TrackingMode.NONE
        if (markerLayer.suppressed) {
            markerLayer.wasVisible = isVisible
        } else {
            markerLayer.cursor.setVisible(isVisible)
        }
        controller.soldaVioApis.onTrackingModeChanged(trackingMode)
    }
}
