/*
 * Re-centres the map on a location and moves the centre by a percentage of screen height. The
 * percentage comes from the status bar height minus the bottom sheet's peek height. Nothing
 * happens without an attached activity or a binding.
 */
package app.tracking

import android.graphics.Point
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.soldavio.presentation.tracking.SoldaVioTrackingFragment
import app.ui2.statusBarHeight
import kotlin.math.roundToInt

/**
 * 地図の中央を更新
 */
internal class MapCenterUpdater(private val fragment: SoldaVioTrackingFragment) {

    fun update(location: NTGeoLocation) {
        fragment.activity?.let { activity ->
            val myDisplay = activity.windowManager.defaultDisplay
            val displaySize = Point()
            // The display size is in pixels, so it uses the same units as the peek and status bar
            // heights.
            myDisplay.getSize(displaySize)
            val screenHeight = displaySize.y
            val statusBarHeight = activity.statusBarHeight
            fragment.binding?.chipHolder?.run {
                chartPartsContainer.run {
                    BottomSheetBehavior.from(this).let { bottomSheetBehavior ->
                        val peekHeight = bottomSheetBehavior.peekHeight
                        // For example, a status bar of 60, a peek of 300 and a screen of 2000 give
                        // (60 - 300) / 2000 = -0.12.
                        val offset = (statusBarHeight - peekHeight.toDouble()) / screenHeight.toDouble()
                        // Continuing the example, -0.12 becomes -12, an integer percentage. The
                        // result is negative whenever the peek height is greater than the status
                        // bar height.
                        val offsetPercent = (offset * 100).roundToInt()
                        // If the map controller is null, the centre is not updated.
                        fragment.mapTypePartsViewModel.mapController?.updateCenter(offsetPercent, location)
                    }
                }
            }
        }
    }
}
