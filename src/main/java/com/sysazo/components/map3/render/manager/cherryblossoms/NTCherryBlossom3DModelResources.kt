package com.sysazo.components.map3.render.manager.cherryblossoms

/**
 * The 3D models of the bloom stages, from buds to end; a stage without a model is null.
 */
data class NTCherryBlossom3DModelResources(
    val buds: NTCherryBlossom3DModelResource? = null,
    val beginningBloom: NTCherryBlossom3DModelResource? = null,
    val half: NTCherryBlossom3DModelResource? = null,
    val threeQuarter: NTCherryBlossom3DModelResource? = null,
    val full: NTCherryBlossom3DModelResource? = null,
    val beginningFall: NTCherryBlossom3DModelResource? = null,
    val end: NTCherryBlossom3DModelResource? = null
)
