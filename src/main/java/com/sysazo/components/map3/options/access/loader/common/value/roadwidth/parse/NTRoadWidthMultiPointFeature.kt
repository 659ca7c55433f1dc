package com.sysazo.components.map3.options.access.loader.common.value.roadwidth.parse

import com.sysazo.components.common.location.NTGeoLocation

/**
 * A road width point (where its label stands) with the road's properties.
 */
class NTRoadWidthMultiPointFeature(
    val property: NTRoadWidthProperty,
    val coordinate: NTGeoLocation
)
