/*
 * Read-only record of one annotation POI with its provider and spot identifiers, spot name,
 * location and crossPointId.
 */
package com.sysazo.components.map3.render.manager.annotationpoi

import com.sysazo.components.common.location.NTGeoLocation

data class NTAnnotationPOIData(
    val providerId: String,
    val spotId: String,
    val spotName: String,
    val location: NTGeoLocation,
    val crossPointId: String
)
