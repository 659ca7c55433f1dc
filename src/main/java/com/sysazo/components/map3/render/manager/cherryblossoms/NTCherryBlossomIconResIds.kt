package com.sysazo.components.map3.render.manager.cherryblossoms

import androidx.annotation.DrawableRes
import app.traffic.CherryBlossomBloomStatus

/**
 * The icon of each bloom stage; a stage without an icon is not drawn.
 */
data class NTCherryBlossomIconResIds(
    private val resIds: Map<CherryBlossomBloomStatus, Int>
) {
    @DrawableRes
    fun getResId(status: CherryBlossomBloomStatus): Int? = resIds[status]
}
