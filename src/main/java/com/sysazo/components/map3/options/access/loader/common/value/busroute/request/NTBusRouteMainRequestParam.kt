package com.sysazo.components.map3.options.access.loader.common.value.busroute.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams
import com.sysazo.components.map3.options.access.loader.common.value.busroute.NTBusRouteKey

/**
 * Request of one mesh's bus routes of the key's course types.
 */
data class NTBusRouteMainRequestParam(val mesh: String, val key: NTBusRouteKey) : NTBaseRequestParams()
