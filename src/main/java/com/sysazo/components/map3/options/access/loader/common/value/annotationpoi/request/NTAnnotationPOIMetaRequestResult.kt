/*
 * Result of an annotation POI meta request, which hands the request parameter to the base result
 * and exposes the meta info as a read-only property.
 */
package com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.NTAnnotationPOIMetaInfo

class NTAnnotationPOIMetaRequestResult(
    requestParam: NTAnnotationPOIMetaRequestParam,
    val metaInfo: NTAnnotationPOIMetaInfo
) : NTBaseRequestResult<NTAnnotationPOIMetaRequestParam>(requestParam)
