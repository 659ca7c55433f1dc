/*
 * Pairs a road width request for one mesh and serial with the widths it produced; the request goes
 * to the base result.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.NTRoadWidthMainInfo

class NTRoadWidthMainRequestResult(
    requestParam: NTRoadWidthMainRequestParam,
    val mainInfo: NTRoadWidthMainInfo
) : NTBaseRequestResult<NTRoadWidthMainRequestParam>(requestParam)
