package com.sysazo.components.map3.options.access.loader.common.value.busroute.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult

/**
 * One mesh's loaded bus routes.
 */
class NTBusRouteMainRequestResult(
    requestParam: NTBusRouteMainRequestParam
) : NTBaseRequestResult<NTBusRouteMainRequestParam>(requestParam)
