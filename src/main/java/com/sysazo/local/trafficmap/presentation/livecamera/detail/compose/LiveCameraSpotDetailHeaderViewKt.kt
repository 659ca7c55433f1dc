@file:JvmName("LiveCameraSpotDetailHeaderViewKt")

package com.sysazo.local.trafficmap.presentation.livecamera.detail.compose

import com.sysazo.local.trafficmap.presentation.livecamera.detail.model.LiveCameraSpotDirection

/**
 * Sets the view's directions property; the view declares no member named setDirections, so a call
 * by that name here would be this function again.
 */
fun LiveCameraSpotDetailHeaderView.setDirections(directions: List<LiveCameraSpotDirection>?) {
    this.directions = directions
}
