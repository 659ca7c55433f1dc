/*
 * Builds a Coord from an NTGeoLocation's latitudeMillSec and longitudeMillSec.
 */
package app.ui2

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.local.trafficmap.data.Coord

fun NTGeoLocation.toCoord(): Coord = Coord(latitudeMillSec, longitudeMillSec)
