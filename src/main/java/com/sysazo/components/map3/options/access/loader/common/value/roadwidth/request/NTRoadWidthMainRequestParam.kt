package com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * Request of one mesh's road widths under the meta serial they belong to.
 */
data class NTRoadWidthMainRequestParam(val meshName: String, val serial: String) : NTBaseRequestParams()
