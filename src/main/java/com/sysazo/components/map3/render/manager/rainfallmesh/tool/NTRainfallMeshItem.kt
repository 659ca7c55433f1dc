/*
 * Holds one rainfall mesh's native renderable and whether it is due to be rebuilt; destroy frees
 * the renderable while holding the item's lock.
 */
package com.sysazo.components.map3.render.manager.rainfallmesh.tool

import com.sysazo.components.map3.render.ndk.gridformat2.NTNvGridFormat2Renderable

/**
 * レーダーメッシュ1メッシュ分の描画アイテム。
 * @param renderable 描画用ソース（RainfallMeshLayerが毎フレーム描画する）。
 */
class NTRainfallMeshItem internal constructor(internal val renderable: NTNvGridFormat2Renderable) {

    /** 表示条件が変わり、次の更新で作り直す対象である */
    var isRefresh: Boolean = false

    @Synchronized fun destroy() {
        renderable.destroy()
    }
}
