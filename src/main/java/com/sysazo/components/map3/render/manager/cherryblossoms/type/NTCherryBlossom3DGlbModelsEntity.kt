/*
 * Holds an optional GLB model for each bloom stage, from buds through end, as an immutable
 * NTCherryBlossom3DGlbModels value; any stage may be null.
 */
package com.sysazo.components.map3.render.manager.cherryblossoms.type

internal data class NTCherryBlossom3DGlbModelsEntity(
    override val buds: NTCherryBlossom3DGlbData?,
    override val beginningBloom: NTCherryBlossom3DGlbData?,
    override val half: NTCherryBlossom3DGlbData?,
    override val threeQuarter: NTCherryBlossom3DGlbData?,
    override val full: NTCherryBlossom3DGlbData?,
    override val beginningFall: NTCherryBlossom3DGlbData?,
    override val end: NTCherryBlossom3DGlbData?
) : NTCherryBlossom3DGlbModels
