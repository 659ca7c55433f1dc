/*
 * Draws a possibly multi-line text label on the map as a textured GL quad. On the first draw after
 * construction or prepare, it measures each line, paints stroke then fill into a bitmap, wraps it
 * in a TextureHandle and stores the texture size. updateBounds turns position, anchor and optional
 * margin into the screen rectangle the quad is drawn in. That rectangle is cached until dirty is
 * set again by setPosition or a new texture. prepare disposes the texture, so the next draw
 * rebuilds it.
 */
package app.lettering

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.graphics.Typeface
import app.traffic.Anchor
import app.color.LetteringMargin
import app.map.Environment
import app.map.NavMapRenderer
import app.overlay3.TextureHandle
import app.overlay3.TextureUtils
import com.sysazo.components.map3.render.layer.internal.math.NTVector2
import com.sysazo.components.map3.render.manager.mapspot.NTMapSpotLetteringStyleInfoModifier
import kotlin.math.abs
import kotlin.math.ceil
import render.gl.GlRenderContext
import render.gl.RenderContext

class LetteringTextItem(context: Context, private val text: String?, textSize: Float, color: Int, strokeColor: Int, strokeWidth: Float, isBold: Boolean) : LetteringItem() {
    /**
     * Null means the next draw must rasterize the text again.
     */
    private var texture: TextureHandle? = null
    /**
     * Texture image size, which stays 0 until the first draw builds the texture.
     */
    private var width = 0f
    private var height = 0f
    @JvmField var margin: LetteringMargin = LetteringMargin()
    @JvmField var marginEnabled = false
    private val fillPaint: Paint = Paint()
    private val strokePaint: Paint = Paint()
    /**
     * True when bounds no longer match position, anchor or size; updateBounds clears it.
     */
    private var dirty = true
    private val bounds = RectF()

    init {
        val density = context.resources.displayMetrics.density
        fillPaint.color = color
        fillPaint.textSize = textSize
        fillPaint.style = Paint.Style.FILL
        fillPaint.isAntiAlias = true
        // Style 1 is Typeface.BOLD and 0 is Typeface.NORMAL.
        fillPaint.typeface = if (isBold) Typeface.create(Typeface.DEFAULT, 1) else Typeface.create(Typeface.DEFAULT, 0)
        // The stroke paint copies size, typeface and antialiasing, so both passes lay out
        // identical glyphs; only colour, style and width differ.
        strokePaint.set(fillPaint)
        strokePaint.color = strokeColor
        strokePaint.style = Paint.Style.STROKE
        strokePaint.strokeWidth = strokeWidth
    }

    override fun prepare(renderContext: RenderContext?) {
        // The old texture is disposed before the reference is dropped.
        texture?.dispose()
        texture = null
    }

    override fun getBounds(): RectF {
        updateBounds()
        return bounds
    }

    override fun draw(gl: GlRenderContext?, environment: Environment?, modifier: NTMapSpotLetteringStyleInfoModifier?) {
        // Nothing is drawn or built for a hidden item or for null or empty text.
        if (gl == null || environment == null || !visible || text.isNullOrEmpty()) return
        var texture: TextureHandle? = texture
        if (texture == null) {
            val array = TextureHandle.quadPositions
            val fontMetrics = strokePaint.fontMetrics
            val ascent = abs(fontMetrics.ascent)
            // A trailing newline gives an empty last line, which still adds a line of height:
            // "a\n" becomes ["a", ""].
            val split =  text.split('\n')
            val list = ArrayList<kotlin.Pair<String, Float>>(split.size)
            for (string in split) {
                list.add(kotlin.Pair(string, strokePaint.measureText(string)))
            }
            val lineHeight = fontMetrics.bottom - fontMetrics.top
            var maxWidth = 0f
            var index: Int
            // split always returns at least one element, so this branch runs and maxWidth is the
            // widest line.
            if (list.isNotEmpty()) {
                maxWidth = list[0].second
                index = 1
                while (index < list.size) {
                    if (maxWidth.compareTo(list[index].second) < 0) {
                        maxWidth = list[index].second
                    }
                    ++index
                }
            }
            val textHeight = lineHeight * list.size.toFloat()
            val strokeWidth = strokePaint.strokeWidth
            // Adds a half stroke on each side: with maxWidth 100.3 and stroke 4, the width is 101
            // + 4 = 105.
            val bitmapWidth = (ceil(maxWidth) + strokeWidth).toInt()
            // Trims the fill descent below the last line. For 2 lines of height 20, stroke 4 and
            // bottom 5, the height is 40 + 4 − 5.5 = 38.5, truncated to 38.
            val bitmapHeight = ceil(textHeight) + strokeWidth - (fillPaint.fontMetrics.bottom + 0.5f)
            val bitmap: Bitmap = Bitmap.createBitmap(
                TextureUtils.makeEven(bitmapWidth),
                TextureUtils.makeEven(bitmapHeight.toInt()),
                TextureUtils.bitmapConfig
            )
            val canvas = Canvas(bitmap)
            // Half the stroke width, so the outline is not clipped at the left and top edges.
            val inset = strokeWidth / 2.0f
            var y = 0.0f
            for ((line, width) in list) {
                // Horizontal offset that aligns shorter lines according to the anchor
                val xOffset: Float
                val shorter = width != maxWidth
                if (shorter) {
                    val anchor = anchor
                    when (anchor) {
                        // Left anchors put the label left of the point, so shorter lines are
                        // right-aligned toward it: maxWidth 100 and width 60 give an offset of 40,
                        // and centre anchors give 20.
                        Anchor.LEFT, Anchor.TOP_LEFT, Anchor.BOTTOM_LEFT -> xOffset = maxWidth - width
                        Anchor.CENTER, Anchor.TOP, Anchor.BOTTOM -> xOffset = (maxWidth - width) / 2.0f
                        else -> xOffset = 0.0f
                    }
                } else {
                    xOffset = 0.0f
                }
                // Stroke is drawn first so the fill covers the inner half of the outline.
                canvas.drawText(
                    line,
                    xOffset + inset,
                    (ascent + y + inset),
                    strokePaint
                )
                canvas.drawText(
                    line,
                    xOffset + inset,
                    (ascent + y + inset),
                    fillPaint
                )
                y += lineHeight
            }
            texture = TextureHandle(gl, bitmap)
            this.texture = texture
            // The quad uses the texture's image size rather than the measured text size.
            width = texture.imageWidth.toFloat()
            height = texture.imageHeight.toFloat()
            // The size has changed, so the bounds must be recomputed with it.
            dirty = true
        }
        updateBounds()
        texture!!.setAlpha(opacity)
        // environment must be a NavMapRenderer, or the cast throws; the whole texture is drawn at
        // the cached top-left corner.
        texture!!.drawQuad(
            gl,
            (environment as NavMapRenderer).camera,
            0.0f,
            0.0f,
            width,
            height,
            bounds.left, bounds.top,
            width,
            height,
            false
        )
    }

    override fun setPosition(position: NTVector2?) {
        dirty = true
        this.position = position
    }

    /**
     * Recomputes bounds only when dirty; position must be non-null by then, or the !! throws.
     */
    private fun updateBounds() {
        if (!dirty) return
        val imageWidth = width
        val imageHeight = height
        val anchor = anchor
        // With the margin disabled, a fresh LetteringMargin is used instead of the field.
        val margin = if (marginEnabled) margin else LetteringMargin()
        // Offset of the label's top-left corner from the anchor point
        val anchorPos: PointF = when (anchor) {
            Anchor.BOTTOM_LEFT -> PointF(-imageWidth - margin.right, -imageHeight - margin.bottom)
            Anchor.BOTTOM -> PointF(-imageWidth / 2.0f, -imageHeight - margin.bottom)
            Anchor.BOTTOM_RIGHT -> PointF(0.0f + margin.left, -imageHeight - margin.bottom)
            Anchor.LEFT -> PointF(-imageWidth - margin.right, -imageHeight / 2.0f)
            Anchor.CENTER -> PointF(-imageWidth / 2.0f, -imageHeight / 2.0f)
            Anchor.RIGHT -> PointF(0.0f + margin.left, -imageHeight / 2.0f)
            Anchor.TOP_LEFT -> PointF(-imageWidth - margin.right, 0.0f + margin.top)
            Anchor.TOP -> PointF(-imageWidth / 2.0f, 0.0f + margin.top)
            Anchor.TOP_RIGHT -> PointF(0.0f + margin.left, 0.0f + margin.top)
            else -> PointF(0.0f, 0.0f)
        }
        val left = position!!.x + anchorPos.x
        val top = position!!.y + anchorPos.y
        bounds.set(left, top, left + imageWidth, top + imageHeight)
        dirty = false
    }

    companion object
}
