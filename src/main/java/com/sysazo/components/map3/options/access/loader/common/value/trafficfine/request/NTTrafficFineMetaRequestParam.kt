package com.sysazo.components.map3.options.access.loader.common.value.trafficfine.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * Request of the fine traffic information's meta data, with the serial already held (empty on
 * the first request).
 */
data class NTTrafficFineMetaRequestParam(val serial: String = "") : NTBaseRequestParams()
