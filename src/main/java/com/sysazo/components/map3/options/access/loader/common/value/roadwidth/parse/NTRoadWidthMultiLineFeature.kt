package com.sysazo.components.map3.options.access.loader.common.value.roadwidth.parse

import com.sysazo.components.common.location.NTGeoLocation

/**
 * A road width line (its points in order) with the road's properties.
 */
class NTRoadWidthMultiLineFeature(
    val property: NTRoadWidthProperty,
    val multiCoordinates: List<NTGeoLocation>
)
