package com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse

/** The properties of one annotation POI feature, read from its GeoBuf properties. */
data class NTAnnotationPOIProperty(
    val providerId: String,
    val spotId: String,
    val spotName: String,
    val ntjCode: Int,
    val priority: Int,
    val crossPointId: String
)
