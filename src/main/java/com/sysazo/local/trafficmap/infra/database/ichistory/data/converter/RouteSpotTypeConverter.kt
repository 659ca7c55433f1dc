/*
 * Lets Room save a FareSearchRouteSpotType as its Int id and read it back.
 */
package com.sysazo.local.trafficmap.infra.database.ichistory.data.converter

import androidx.room.TypeConverter
import com.sysazo.local.trafficmap.data.fare.FareSearchRouteSpotType

internal class RouteSpotTypeConverter {

    @TypeConverter
    fun fromId(routeSpotType: FareSearchRouteSpotType): Int {
        return routeSpotType.id
    }

    @TypeConverter
    fun toRouteSpotType(id: Int): FareSearchRouteSpotType {
        // Scans the constants in declaration order. An id that matches none of them throws
        // NoSuchElementException.
        return FareSearchRouteSpotType.values().first { it.id == id }
    }

}
