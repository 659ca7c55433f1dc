package com.sysazo.components.map3.options.access.loader.common.value.busroute.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * Request of the bus routes' meta data, with the serial already held (empty on the first request).
 */
data class NTBusRouteMetaRequestParam(val serial: String = "") : NTBaseRequestParams()
