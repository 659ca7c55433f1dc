package com.sysazo.components.map3.render.manager.cherryblossoms

import app.color.FloatColor

/**
 * One bloom stage's 3D model: the asset path of its GLB file and the colour its leaves node is
 * drawn in.
 */
data class NTCherryBlossom3DModelResource(
    val path: String,
    val leavesNodeName: String,
    val leavesFilterColor: FloatColor
)
