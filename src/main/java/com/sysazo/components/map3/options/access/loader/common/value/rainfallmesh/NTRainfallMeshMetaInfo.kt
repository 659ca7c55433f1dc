package com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh

/**
 * Meta information of one forecast range of the rainfall mesh: the serial of its data and the
 * target times (one per time step of the range) that the manager maps its time offsets to.
 */
data class NTRainfallMeshMetaInfo(
    val serial: String,
    val targets: List<Long>?
)
