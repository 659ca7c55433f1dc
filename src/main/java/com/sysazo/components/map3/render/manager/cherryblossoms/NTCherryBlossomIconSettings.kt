package com.sysazo.components.map3.render.manager.cherryblossoms

/**
 * 桜アイコンの設定
 *
 * @property resIds 開花状況ごとのアイコン
 * @property resIdsFor3D 3Dモデルのある地点の開花状況ごとのアイコン（null の場合は resIds を使う）
 * @property size アイコンの大きさ（dp）
 */
data class NTCherryBlossomIconSettings(
    val resIds: NTCherryBlossomIconResIds,
    val resIdsFor3D: NTCherryBlossomIconResIds? = null,
    val size: Float,
)
