/*
 * Builds an NTGeoLocation from a Coord's lat and lon.
 */
package app.ui2

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.trafficmap.data.Coord

fun Coord.toGeoLocation(): NTGeoLocation = NTGeoLocation(lat, lon)
