/*
 * Holds a notification bar entry and checks whether it applies at a coordinate: url and
 * notificationId must be non-empty and the point must lie within the area.
 */
package com.sysazo.local.trafficmap.data.account.notificationbar

import com.sysazo.local.trafficmap.data.Coord
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationBar(
    val url: String,
    val forwardUrl : String,
    val forceDisplay: Boolean,
    val notificationId: String,
    val area: NotificationBarArea
) {
    fun isValid(coord: Coord): Boolean {
        if (url.isEmpty() || notificationId.isEmpty())
            return false

        // Missing bounds leave that side of the area open
        val latItr = (area.minLat ?: Int.MIN_VALUE)..(area.maxLat ?: Int.MAX_VALUE)
        val lonItr = (area.minLon ?: Int.MIN_VALUE)..(area.maxLon ?: Int.MAX_VALUE)

        // Bounds are inclusive: with minLat 10 and maxLat 20, a lat of 20 passes and 21 fails.
        return coord.lat in latItr && coord.lon in lonItr
    }
}
