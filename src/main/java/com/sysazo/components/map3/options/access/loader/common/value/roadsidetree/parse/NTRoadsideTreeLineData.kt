/*
 * Holds one polyline as an ordered list of geographic locations.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import com.sysazo.components.common.location.NTGeoLocation

data class NTRoadsideTreeLineData(
        val locations: List<NTGeoLocation>
)
