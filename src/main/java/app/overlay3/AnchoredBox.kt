/*
 * Draws a textured box that grows from a small square to its full texture size as scale goes from
 * 0 to 1. The positions hold the collapsed square, and the color attribute carries each corner's
 * offset to the full box. The morphing material blends between the two using the scale and an
 * eased form of it. Width, height and anchor offset are linear blends between the square and the
 * full box, so layout follows the same scale. Instances come only from the companion factories,
 * which fill the buffers before use.
 */
package app.overlay3

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.PointF
import app.color.FloatColor
import app.map.math.MathUtil
import app.map.math.Matrix2
import app.traffic.Anchor
import com.sysazo.components.map3.render.ndk.NTNvProjectionCamera
import kotlin.math.pow
import render.gl.BufferUtils
import render.gl.GlRenderContext
import render.gl.RenderContext
import render.gl.ShiftableLayer
import render.gl.VertexBuffer

/**
 * bounds owns the texture; renderable is the morphing material, which is set to null on dispose,
 * after which draw does nothing.
 */
class AnchoredBox private constructor(
    private val bounds: TextureHandle,
    internal var renderable: ShiftableLayer?,
) : Sprite {

    /**
     * Side of the collapsed square in pixels; it stays zero until initBuffer runs.
     */
    private var size = 0f

    /**
     * Four corners of three floats each; vertexBuffer holds four corners of four floats, and
     * texCoordBuffer holds four pairs.
     */
    private val positionBuffer = BufferUtils.toFloatBuffer(FloatArray(12))
    private val vertexBuffer = BufferUtils.toFloatBuffer(FloatArray(16))
    private val texCoordBuffer = BufferUtils.toFloatBuffer(FloatArray(8))

    var scale = 1f

    var fillColor = FloatColor(Color.RED)
    var strokeColor = FloatColor(Color.WHITE)

    // Fills the quads: the collapsed square, the offsets to the full box and the texture coordinates
    private fun initBuffer(context: RenderContext) {
        // Twelve density-independent pixels, so 36 at density 3.
        size = context.getDisplayDensity() * 12f

        positionBuffer.put(0, 0f).put(1, 0f).put(2, 0f)
        positionBuffer.put(3, 0f).put(4, size).put(5, 0f)
        positionBuffer.put(6, size).put(7, size).put(8, 0f)
        positionBuffer.put(9, size).put(10, 0f).put(11, 0f)

        val boxWidth = bounds.width.toFloat()
        val boxHeight = bounds.height.toFloat()
        vertexBuffer.put(0, 0f).put(1, 0f).put(2, 0f).put(3, 1f)
        // Each offset subtracts the square's size so that square plus offset equals the full box:
        // a 100 by 60 box with size 36 gives a far-corner offset of 64 by 24.
        vertexBuffer.put(4, 0f).put(5, boxHeight - size).put(6, 0f).put(7, 1f)
        vertexBuffer.put(8, boxWidth - size).put(9, boxHeight - size).put(10, 0f).put(11, 1f)
        vertexBuffer.put(12, boxWidth - size).put(13, 0f).put(14, 0f).put(15, 1f)

        // Texture coordinates stop at the handle's u and v scales rather than at 1.
        val maxU = bounds.uScale
        val maxV = bounds.vScale
        texCoordBuffer.put(0, 0f).put(1, 0f)
        texCoordBuffer.put(2, 0f).put(3, maxV)
        texCoordBuffer.put(4, maxU).put(5, maxV)
        texCoordBuffer.put(6, maxU).put(7, 0f)
    }

    override fun setAlpha(alpha: Float) {
        bounds.setAlpha(alpha)
    }

    /**
     * At scale 0.5, with size 36 and width 100, this gives 68.
     */
    override fun getWidth(): Int = MathUtil.lerp(size, bounds.width.toFloat(), scale).toInt()

    override fun getHeight(): Int = MathUtil.lerp(size, bounds.height.toFloat(), scale).toInt()

    override fun draw(context: RenderContext, camera: NTNvProjectionCamera?, model: Matrix2?) {
        // All three attributes are bound to the top camera's vertex buffer before the material
        // draws.
        val state = context.topCamera

        state.vertexBuffer.bindPosition(
            VertexBuffer.PositionAttribute(
                positionBuffer
            )
        )

        state.vertexBuffer.bindColor(
            VertexBuffer.ColorAttribute(
                vertexBuffer
            )
        )

        state.vertexBuffer.bindTexCoord(
            VertexBuffer.TexCoordAttribute(
                texCoordBuffer,
                0
            )
        )

        renderable?.let {
            it.setRange(fillColor, strokeColor)

            // Ease-out curve of the scale
            val z = 1 - (1 - scale).pow(4)
            // The material gets both the linear scale and the eased one; at scale 0.5 the eased
            // value is 1 - 0.5^4 = 0.9375, so it nears full size much sooner.
            it.setOffset(scale, z)

            bounds.drawInternal(context, camera, model, state, it)
        }
    }

    /**
     * Releases the texture and the material; the box draws nothing afterwards.
     */
    override fun dispose() {
        bounds.dispose()
        renderable?.dispose()
        renderable = null
    }

    override fun anchorOffset(anchor: Anchor?): PointF {
        // A null anchor gives the origin rather than a blended point.
        if (anchor == null) {
            return PointF()
        }
        val boxWidth = bounds.width.toFloat()
        val boxHeight = bounds.height.toFloat()
        val target = when (anchor) {
            Anchor.TOP_LEFT -> PointF(
                0f,
                0f
            )

            Anchor.TOP_CENTER -> PointF(
                boxWidth / 2f,
                0f
            )

            Anchor.TOP_RIGHT -> PointF(
                boxWidth,
                0f
            )

            Anchor.MIDDLE_LEFT -> PointF(
                0f,
                boxHeight / 2f
            )

            Anchor.MIDDLE_CENTER -> PointF(
                boxWidth / 2f,
                boxHeight / 2f
            )

            Anchor.MIDDLE_RIGHT -> PointF(
                boxWidth,
                boxHeight / 2f
            )

            Anchor.BOTTOM_LEFT -> PointF(
                0f,
                boxHeight
            )

            Anchor.BOTTOM_CENTER -> PointF(
                boxWidth / 2f,
                boxHeight
            )

            Anchor.BOTTOM_RIGHT -> PointF(
                boxWidth,
                boxHeight
            )

            else -> throw NoWhenBranchMatchedException()
        }

        // Moves from the centre of the collapsed square to the anchor of the full box as the scale grows
        val collapsedCenter = PointF(size / 2f, size / 2f)
        // At scale 0 this is the square's centre and at 1 the anchor; TOP_RIGHT on a 100-wide box
        // with size 36 at scale 0.5 gives x 59, y 9.
        return PointF(
            MathUtil.lerp(collapsedCenter.x, target.x, scale),
            MathUtil.lerp(collapsedCenter.y, target.y, scale)
        )
    }

    /**
     * The constructor is private, so every box passes through create and has its buffers filled
     * before first use.
     */
    companion object {
        /** The box of a drawable resource, its texture shared through [cache]. */
        @JvmStatic
        fun fromResource(context: Context, renderContext: GlRenderContext, resId: Int, cache: TextureCache): AnchoredBox =
            create(renderContext, TextureHandle(context, renderContext, resId, cache))

        /** The box of a bitmap, with a texture of its own. */
        @JvmStatic
        fun fromBitmap(renderContext: GlRenderContext, bitmap: Bitmap): AnchoredBox =
            create(renderContext, TextureHandle(renderContext, bitmap))

        // The morphing material draws the box between the square and its full size.
        private fun create(renderContext: GlRenderContext, bounds: TextureHandle): AnchoredBox =
            AnchoredBox(bounds, renderContext.createMorphingTextureMaterial()).also { it.initBuffer(renderContext) }
    }
}
