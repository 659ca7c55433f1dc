package com.sysazo.components.map3.options.access.loader.common.value.rainfallmesh

/**
 * Rainfall mesh data of one mesh: the grid blob that the manager hands to the mesh loader.
 */
class NTRainfallMeshMainInfo(val rainfallGroupBlob: ByteArray)
