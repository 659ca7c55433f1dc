/*
 * Result of an annotation POI main request: it passes the request parameter to the base result and
 * exposes the loaded main info as a read-only property.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.NTAnnotationPOIMainInfo

class NTAnnotationPOIMainRequestResult(
    requestParam: NTAnnotationPOIMainRequestParam,
    val mainInfo: NTAnnotationPOIMainInfo
) : NTBaseRequestResult<NTAnnotationPOIMainRequestParam>(requestParam)
