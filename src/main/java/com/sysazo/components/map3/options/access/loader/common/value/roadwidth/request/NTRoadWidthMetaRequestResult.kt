/*
 * Pairs a road width meta request with the meta data it produced; the request goes to the base
 * result.
 */
package com.sysazo.components.map3.options.access.loader.common.value.roadwidth.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.roadwidth.NTRoadWidthMetaInfo

class NTRoadWidthMetaRequestResult(
    requestParam: NTRoadWidthMetaRequestParam,
    val metaInfo: NTRoadWidthMetaInfo
) : NTBaseRequestResult<NTRoadWidthMetaRequestParam>(requestParam)
