/*
 * Pairs a tree line segment set with its placed 3D trees. Dispose releases only the trees' GL
 * resources; the segment set is left untouched.
 */
package com.sysazo.components.map3.render.manager.roadsidetree.type

import render.gl.RenderContext

internal class NTRoadsideTreeItem(
        val multiSegment: NTRoadsideTreeMultiSegment?,
        val tree3DList: List<NTRoadside3DTree>?
) {
    fun dispose(graphicContext: RenderContext?) {
        tree3DList?.forEach {
            it.dispose(graphicContext)
        }
    }
}
