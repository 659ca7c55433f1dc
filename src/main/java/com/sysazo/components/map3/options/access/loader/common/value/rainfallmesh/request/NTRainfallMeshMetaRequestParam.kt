package com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request

import app.traffic.ForecastRange
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * Request of the meta information of one forecast range of the rainfall mesh.
 */
data class NTRainfallMeshMetaRequestParam(val requestTerm: ForecastRange) : NTBaseRequestParams()
