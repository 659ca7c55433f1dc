/*
 * Pairs a rainfall mesh main request with the mesh info it produced; the request goes to the base
 * result.
 */
package com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.NTRainfallMeshMainInfo

class NTRainfallMeshMainRequestResult(
    requestParam: NTRainfallMeshMainRequestParam,
    val mainInfo: NTRainfallMeshMainInfo
) : NTBaseRequestResult<NTRainfallMeshMainRequestParam>(requestParam)
