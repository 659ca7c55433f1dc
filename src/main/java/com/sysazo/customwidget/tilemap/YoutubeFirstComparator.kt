package com.sysazo.customwidget.tilemap

import com.sysazo.local.trafficmap.data.trafficmap.livecamera.TrafficMapLiveCameraDrawData

class YoutubeFirstComparator<T> : Comparator<Any?> {
    override fun compare(
        o1: Any?,
        o2: Any?,
    ): Int {
        val diff1 = (o1 as TrafficMapLiveCameraDrawData).liveCameraItem.isYoutube()
        val diff2 = (o2 as TrafficMapLiveCameraDrawData).liveCameraItem.isYoutube()
        // Booleans order false before true, so items whose isYoutube is false sort first.
        return compareValues(diff1, diff2)
    }
}
