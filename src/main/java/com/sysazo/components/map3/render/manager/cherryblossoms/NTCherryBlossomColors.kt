package com.sysazo.components.map3.render.manager.cherryblossoms

import app.color.FloatColor
import app.traffic.CherryBlossomBloomStatus

/**
 * The colour of each bloom stage; a stage without a colour is not drawn.
 */
data class NTCherryBlossomColors(
    private val colors: Map<CherryBlossomBloomStatus, FloatColor>
) {
    fun getNtColor(status: CherryBlossomBloomStatus): FloatColor? = colors[status]
}
