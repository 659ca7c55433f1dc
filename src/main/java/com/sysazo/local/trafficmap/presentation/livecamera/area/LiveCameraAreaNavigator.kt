/*
 * Declares the navigation callback area lists use to open a spot list, plus toolbar navigation.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.area

import com.sysazo.local.trafficmap.data.livecamera.LiveCameraAreaData
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarNavigator

interface LiveCameraAreaNavigator : ToolbarNavigator {

    fun showLiveCameraSpotList(areaData: LiveCameraAreaData, isOrdinary: Boolean)
}
