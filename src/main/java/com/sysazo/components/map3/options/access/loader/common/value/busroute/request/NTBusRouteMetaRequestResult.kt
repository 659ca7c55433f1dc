/*
 * Result of a bus route meta request, which hands the request parameter to the base result and
 * exposes the served data's serial through metaInfo.
 */
package com.sysazo.components.map3.options.access.loader.common.value.busroute.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.busroute.NTBusRouteMetaInfo

class NTBusRouteMetaRequestResult(
    requestParam: NTBusRouteMetaRequestParam,
    val metaInfo: NTBusRouteMetaInfo
) : NTBaseRequestResult<NTBusRouteMetaRequestParam>(requestParam)
