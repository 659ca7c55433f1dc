/*
 * Toolbar navigation contract, plus opening a spot's detail screen by id.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.list

import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarNavigator

interface LiveCameraSpotListNavigator : ToolbarNavigator {
    fun showLiveCameraSpotDetail(id: String)
}
