/*
 * Pairs a rainfall mesh meta request for one forecast range with the meta information it produced;
 * the request goes to the base result.
 */
package com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request

import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestResult
import com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.NTRainfallMeshMetaInfo

class NTRainfallMeshMetaRequestResult(
    requestParam: NTRainfallMeshMetaRequestParam,
    val metaInfo: NTRainfallMeshMetaInfo
) : NTBaseRequestResult<NTRainfallMeshMetaRequestParam>(requestParam)
