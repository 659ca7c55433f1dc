/*
 * Declares the calls the live camera detail view model makes back into its screen, beyond toolbar
 * navigation.
 */
package com.sysazo.local.trafficmap.presentation.livecamera.detail

import com.sysazo.local.trafficmap.data.Coord
import com.sysazo.local.trafficmap.presentation.toolbar.ToolbarNavigator
import app.common.Text

interface LiveCameraSpotDetailNavigator : ToolbarNavigator {

    fun youtubeTitle(): String

    fun showLiveCameraSpotMap(name: String, coord: Coord)

    fun showSnack(message: Text)
}
