package com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * Request of the road width meta data, with the serial already held (empty on the first request).
 */
data class NTRoadWidthMetaRequestParam(val serial: String = "") : NTBaseRequestParams()
