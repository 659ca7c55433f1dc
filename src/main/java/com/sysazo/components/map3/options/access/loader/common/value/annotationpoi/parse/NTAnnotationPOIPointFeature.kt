package com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse

import com.sysazo.components.common.location.NTGeoLocation

/**
 * An annotation POI point: its properties and its location.
 */
data class NTAnnotationPOIPointFeature(
    val property: NTAnnotationPOIProperty,
    val location: NTGeoLocation
)
