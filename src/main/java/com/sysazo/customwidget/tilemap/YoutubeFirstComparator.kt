/*
 * Compares live-camera draw data by whether each item's camera is YouTube, with false ordered
 * before true; both arguments must be that type or the cast fails.
 */
package com.sysazo.customwidget.tilemap

import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCameraDrawData

class YoutubeFirstComparator<T> : Comparator<Any?> {
    override fun compare(
        o1: Any?,
        o2: Any?,
    ): Int {
        val isYoutube1 = (o1 as TrafficMapLiveCameraDrawData).liveCameraItem.isYoutube()
        val isYoutube2 = (o2 as TrafficMapLiveCameraDrawData).liveCameraItem.isYoutube()
        return compareValues(isYoutube1, isYoutube2)
    }
}
