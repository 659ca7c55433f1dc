package com.sysazo.components.map3.options.access.loader.common.value.parkingstop.parse

import com.sysazo.components.common.location.NTGeoLocation

/**
 * A parking-stop regulation line: its points in order and its properties.
 */
class NTParkingStopLineData(
        val locationList: List<NTGeoLocation>,
        val property: NTParkingStopProperty
)
