package com.sysazo.components.map3.options.access.loader.common.value.annotationpoi.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * Request of one mesh's annotation POIs in a language, under the meta serial they belong to.
 */
data class NTAnnotationPOIMainRequestParam(
    val lang: String,
    val mesh: String,
    val serial: String
) : NTBaseRequestParams()
