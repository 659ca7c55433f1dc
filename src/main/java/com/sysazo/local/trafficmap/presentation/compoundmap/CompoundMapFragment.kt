/*
 * Prepares the shared map when a screen's view is created and restores it when the screen is left.
 * initMap saves the map's camera, tracking, palette, style and traffic settings once as a
 * MapCondition, hides the soldaVioApis overlays, resets zoom and bearing, sets map mode with
 * congestion hidden, then calls the subclass hook. The back handler and the navigation helpers
 * call restoreMap before leaving. restoreMap goes through the injected MapPresenter first and then
 * the subclass hook.
 */
package com.sysazo.local.trafficmap.presentation.compoundmap

import android.os.Bundle
import android.view.View
import com.sysazo.local.trafficmap.data.map.MapCondition
import com.sysazo.local.trafficmap.presentation.DiFragment
import com.sysazo.local.trafficmap.presentation.OnBackPressedHandler
import com.sysazo.soldavio.NaviMode
import app.data.MapPresenter
import org.kodein.di.generic.instance
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController

abstract class CompoundMapFragment(contentLayoutId: Int = 0) : DiFragment(contentLayoutId),
    OnBackPressedHandler {

    open fun initMapCondition() = Unit
    open fun restoreMapCondition() = Unit

    open fun isRestoreLocation(): Boolean = true

    open fun isRestoreZoomLevel(): Boolean = false

    open fun isRestoreDirection(): Boolean = false

    /**
     * Resolved lazily through Kodein on first access; this presenter also holds the saved
     * condition.
     */
    val mapStateController: MapPresenter by instance()

    /**
     * Restores the map and returns false, so the press is not reported as handled.
     */
    override fun onBackPressed(): Boolean {
        restoreMap()
        return false
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initMap()
    }

    /**
     * Restoring before navigating means the next destination starts from the restored map.
     */
    fun navigateWithRestoreMapCondition(navDirections: NavDirections) {
        restoreMap()
        findNavController().navigate(navDirections)
    }

    fun popBackStackWithRestoreMapCondition(
        destinationId: Int? = null,
        inclusive: Boolean = false
    ): Boolean {
        restoreMap()
        // With a destination id it pops back to that entry, also removing it when inclusive;
        // otherwise it pops the top entry. Returns whether anything was popped.
        return if (destinationId != null) {
            findNavController().popBackStack(destinationId, inclusive)
        } else {
            findNavController().popBackStack()
        }
    }

    fun restoreMap() {
        // The presenter restores first, with only the location flag passed, and then the subclass
        // hook runs.
        mapStateController.restore(isRestoreLocation())
        restoreMapCondition()
    }

    private fun initMap() {
        mapStateController.mCurrentState.apply {
            mapApis.mapApi.apply {
                // Remember the current map condition only once, so it can be restored later
                if (condition == null) {
                    // With no map, condition stays null and the capture is tried again on the next
                    // view creation.
                    condition = map?.run {
                        MapCondition(
                            mapView.cameraState.camera.direction,
                            mapView.cameraState.camera.tilt,
                            mapView.cameraState.currentZoom(),
                            mapView.cameraState.offsetRatioX.toInt(),
                            mapView.cameraState.offsetRatioY.toInt(),
                            mapView.trackingState.mode,
                            mapView.getCameraLocation(),
                            mapView.mapComponents.glContext.paletteLayer.dayPalette,
                            mapStyle,
                            mapView.mapComponents.trafficLayer.enabled,
                        )
                    }
                }
            }
        }.soldaVioApis.apply {
            hideAll()
        }

        mapStateController.mCurrentState.apply {
            // Zoom and bearing are set to 0, the bearing without animation, before the subclass
            // hook adjusts them.
            mapApis.mapApi.map?.setZoom(0F)
            mapApis.mapApi.map?.setBearing(0F, false)
        }.soldaVioApis.apply {
            setCallback(NaviMode.MAP)
            setCongestionVisible(false)
        }

        // The subclass hook runs last, so its settings override the defaults above.
        initMapCondition()
    }
}
