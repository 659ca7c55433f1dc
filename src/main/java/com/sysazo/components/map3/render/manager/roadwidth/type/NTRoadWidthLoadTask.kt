package com.sysazo.components.map3.render.manager.roadwidth.type

import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.NTRoadWidthMainInfo
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request.NTRoadWidthMainRequestResult

/**
 * One mesh's loaded road widths waiting to be built into drawing data, with the request it was
 * fetched for.
 */
class NTRoadWidthLoadTask(val requestId: Long, result: NTRoadWidthMainRequestResult) {
    val meshName: String = result.requestParam.meshName
    val mainInfo: NTRoadWidthMainInfo = result.mainInfo
}
