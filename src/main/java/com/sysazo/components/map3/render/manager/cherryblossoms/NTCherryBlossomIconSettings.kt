package com.sysazo.components.map3.render.manager.cherryblossoms

import app.traffic.CherryBlossomBloomStatus

/**
 * 桜アイコンの表示設定
 *
 * @property resIds 開花状況ごとのアイコンのリソースID
 * @property resIdsFor3D 3Dモデルのある地点のアイコンのリソースID (null なら [resIds] を使う)
 * @property size アイコンの大きさ (dp)
 */
data class NTCherryBlossomIconSettings(
    val resIds: ResIds,
    val resIdsFor3D: ResIds? = null,
    val size: Float,
) {

    /** 開花状況ごとのリソースID; a status without one shows no icon. */
    data class ResIds(private val resIdByStatus: Map<CherryBlossomBloomStatus, Int>) {
        fun getResId(status: CherryBlossomBloomStatus): Int? = resIdByStatus[status]
    }
}
