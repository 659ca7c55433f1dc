/*
 * Pairs a cherry blossom point's parsed info with its bloom status and a flag for whether it has a
 * 3D model.
 */
package com.sysazo.components.map3.render.manager.cherryblossoms.type

import app.traffic.CherryBlossomBloomStatus

import com.sysazo.components.map3.options.access.loader.common.value.cherryblossom.parse.NTCherryBlossomPointInfo

data class NTCherryBlossomPointData(
    val info: NTCherryBlossomPointInfo,
    val bloomingStatus: CherryBlossomBloomStatus,
    val has3D: Boolean
)
