package com.sysazo.components.map3.options.access.loader.common.value.roadsidetree.parse

import com.sysazo.components.common.location.NTGeoLocation

/**
 * A roadside tree point and its score.
 */
data class NTRoadsideTreePointData(
        val location: NTGeoLocation,
        val score: Int
)
