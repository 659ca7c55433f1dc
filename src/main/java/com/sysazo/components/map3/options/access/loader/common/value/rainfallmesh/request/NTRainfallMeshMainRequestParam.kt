package com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh.request

import app.traffic.ForecastRange
import com.sysazo.components.map3.options.access.loader.common.value.NTBaseRequestParams

/**
 * Rainfall mesh request of one mesh, for the serial of the meta information of one forecast range.
 */
data class NTRainfallMeshMainRequestParam(
    val meshName: String,
    val serial: String,
    val requestTerm: ForecastRange
) : NTBaseRequestParams()
