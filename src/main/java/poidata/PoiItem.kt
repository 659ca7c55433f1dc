package poidata

import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.parse.NTAnnotationPOIProperty

/**
 * One drawn part of an annotation POI (its text or its icon): where the POI stands and the
 * properties read from its feature. An AnnotationItem places itself by them.
 */
open class PoiItem(
    val location: NTGeoLocation,
    val property: NTAnnotationPOIProperty
)
