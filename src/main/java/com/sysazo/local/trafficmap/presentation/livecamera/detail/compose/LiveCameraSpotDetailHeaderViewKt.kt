@file:JvmName("LiveCameraSpotDetailHeaderViewKt")

package com.sysazo.local.trafficmap.presentation.livecamera.detail.compose

import com.sysazo.local.trafficmap.presentation.livecamera.detail.model.LiveCameraSpotDirection

/**
 * Calls the view's member setDirections if one is declared, since members win over extensions.
 */
fun LiveCameraSpotDetailHeaderView.setDirections(directions: List<LiveCameraSpotDirection>?) {
    setDirections(directions)
}
