/*
 * Navigation contract for the traffic jam forecast screen: snackbar messages by resource id,
 * optionally with an action button, and setting the map region from coordinates.
 */
package com.sysazo.local.trafficmap.presentation.trafficjamforecast

import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarNavigator

interface TrafficJamForecastNavigator : ToolbarNavigator {
    fun showSnack(message: Int)
    fun showSnackWithAction(
        messageResId: Int,
        buttonResId: Int,
        buttonAction: () -> Unit
    )

    fun setTrafficJamForecastMapRegion(locationList: List<Coord>)
}
