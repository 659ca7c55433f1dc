/*
 * Pairs one GLB render layer with colour overrides keyed by node name. dispose releases the layer,
 * and onUnload resets it to INIT so it can be loaded again.
 */
package com.sysazo.components.map3.render.manager.cherryblossoms.type

import callout.GlbRenderLayer
import app.color.CherryBlossomGlbState
import app.color.FloatColor
import render.gl.RenderContext

/**
 * 桜 3D GLBモデル.
 *
 * @property glb glbモデル
 * @property diffuseFilter 上書きする色（ノード名、色）
 */
data class NTCherryBlossom3DGlbData(
    val glb: GlbRenderLayer,
    val diffuseFilter: Map<String, FloatColor>,
) {

    /**
     * モデルの破棄
     */
    fun dispose(graphicContext: RenderContext) {
        glb.release(graphicContext)
    }

    fun onUnload() {
        glb.loadPhase = CherryBlossomGlbState.GlbLoadPhase.INIT
        glb.glb?.unload()
        glb.glb?.destroy()
        // Clearing the reference and the loader leaves the layer holding no loaded model.
        glb.glb = null
        glb.loader.clear()
    }
}
