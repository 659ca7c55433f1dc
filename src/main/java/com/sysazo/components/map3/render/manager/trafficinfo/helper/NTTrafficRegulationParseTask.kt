package com.sysazo.components.map3.render.manager.trafficinfo.helper

import com.sysazo.components.map3.render.manager.common.type.NTAbstractGeoJsonRoot

/**
 * One mesh's regulation data waiting to be turned into drawing data, with the request it was
 * fetched for. Tasks are told apart by identity.
 */
class NTTrafficRegulationParseTask(
    val requestId: Long,
    val mesh: String,
    val geoJsonRoot: NTAbstractGeoJsonRoot?
)
