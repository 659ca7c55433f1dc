/*
 * Map layer whose update builds a unit quad mesh on the GL context and stores it in the inherited
 * renderBuffer. Both GL callbacks return early on a null argument, and touch gestures are never
 * consumed.
 */
package app.map.heatmap

import java.nio.ByteBuffer
import java.nio.ByteOrder
import app.color.FloatColor
import app.map.Environment
import app.map.control2.MaterialLayer
import map.mesh.TouchEvent
import render.gl.BufferUtils
import render.gl.GlRenderContext
import render.gl.VertexBuffer

class HeatmapLayerRenderer(
    environment: Environment
) : MaterialLayer(environment) {

    override fun update(glContext: GlRenderContext?) {
        glContext ?: return
        // Corners of the unit square, as (x, y) pairs in the order (0,0), (0,1), (1,1), (1,0).
        val vertices = BufferUtils.toFloatBuffer(floatArrayOf(
            0f, 0f, 0f, 1f, 1f, 1f, 1f, 0f
        ))
        val positionAttrib = VertexBuffer.PositionAttribute(vertices, 2, 8)
        // Texture y is flipped against position y, so vertex (0,0) samples texture (0,1) and
        // vertex (0,1) samples (0,0).
        val quadTexCoords = BufferUtils.toFloatBuffer(floatArrayOf(
            0f, 1f, 0f, 0f, 1f, 0f, 1f, 1f
        ))
        val texAttrib = VertexBuffer.TexCoordAttribute(quadTexCoords, 0)
        val vertexBuffer = glContext.createGlVertexBuffer(4, positionAttrib, texAttrib)
        // 24 bytes hold exactly the six 4-byte indices of two triangles, 0-1-2 and 0-2-3, that
        // together cover the quad.
        val indicesBuffer = ByteBuffer.allocateDirect(24).order(ByteOrder.nativeOrder()).asIntBuffer()
        indicesBuffer.put(intArrayOf(0, 1, 2, 0, 2, 3))
        // Rewinds after put so the index buffer is read from its first index.
        indicesBuffer.position(0)

        val indicesGlBuffer = glContext.createIndexBuffer(indicesBuffer)

        renderBuffer = glContext.createIndexedMesh(vertexBuffer, indicesGlBuffer)
    }

    @Synchronized
    override fun drawContent(glContext: GlRenderContext?, environment: Environment?) {
        glContext ?: return
        environment ?: return
    }

    /**
     * Returning false leaves every touch event unconsumed by this layer.
     */
    override fun handleGesture(touchEvent: TouchEvent?) = false

    companion object {
        private val FRAME_BUFFER_CLEAR_COLOR = FloatColor(
            r = 1f, g = 1f, b = 1f, a = 0f
        )
    }

}
