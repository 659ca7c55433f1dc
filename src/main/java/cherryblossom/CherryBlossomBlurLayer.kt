/*
 * Renders blooming cherry blossom points as a soft glow. Each frame it draws the points into one
 * offscreen framebuffer, blurs that image into a second framebuffer, and draws the blurred result
 * once more, tinted with the configured alpha, into whatever target is bound after those passes.
 * drawContent builds one point renderable per bloom status into blurCollidables, whose native
 * source feeds drawer.renderer. BlossomPassAction draws that renderer inside runInFrame, and
 * BloomDrawAction runs the first blur pass. Renderables, material instances and textures are
 * created and disposed within the same call, so only the two framebuffers persist between frames.
 */
package cherryblossom

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import app.color.FloatColor
import app.map.Environment
import app.map.NavMapRenderer
import app.traffic.CherryBlossomBloomStatus
import com.sysazo.components.map3.render.manager.cherryblossoms.NTCherryBlossomBlurredCircleSettings
import com.sysazo.components.map3.render.manager.cherryblossoms.type.NTCherryBlossomPointData
import com.sysazo.components.map3.render.ndk.mapengine.NativeIRenderer
import com.sysazo.components.map3.render.ndk.mapengine.NativeRenderer
import map.mesh.TouchEvent
import render.gl.BlendFactor
import render.gl.BufferUtils
import render.gl.DrawableOverlay
import render.gl.GlPointRenderable
import render.gl.GlRenderContext
import render.gl.MapObjectManager
import render.gl.MaterialInstance
import render.gl.NativeRendererHolder
import render.gl.PointGeometry
import render.gl.PrimitiveType
import render.gl.RenderTarget
import render.gl.Texture
import render.gl.VertexBuffer
import ui.BaseUiElement

/**
 * drawContent draws nothing until settings is set and pointsByGroup has at least one entry.
 */
class CherryBlossomBlurLayer(val context: Context?, environment: Environment?) : BaseUiElement(environment) {
    var settings: NTCherryBlossomBlurredCircleSettings? = null

    private val collidableRenderer: NativeIRenderer = NativeRenderer()

    private val collidables = MapObjectManager()

    // map of key to points
    val pointsByGroup = LinkedHashMap<String, MutableList<NTCherryBlossomPointData>>()

    /**
     * Public so BlossomPassAction can call drawer.renderer.draw. Its data source is
     * blurCollidables, so it draws whatever drawContent registered there this frame.
     */
    val drawer = NativeRendererHolder()

    private val blurCollidables = MapObjectManager()

    // Offscreen buffers for blur effect
    private var offscreenBuffer: RenderTarget? = null
    /**
     * Each RenderTarget is paired with the DrawableOverlay that wraps it, and both are replaced
     * together when the size changes.
     */
    private var offscreenFramebuffer: DrawableOverlay? = null
    private var secondaryBuffer: RenderTarget? = null
    private var secondaryFramebuffer: DrawableOverlay? = null

    init {
        collidableRenderer.setDataSource(collidables.nativeSource)
        drawer.renderer.setDataSource(blurCollidables.nativeSource)
    }

    override fun update(graphicContext: GlRenderContext?) {
        // Logic handled in drawContent
    }

    override fun drawContent(graphicContext: GlRenderContext?, environment: Environment?) {
        // A missing context, a disabled layer or an empty point map skips the frame without
        // touching the framebuffers, the camera projection or the blending.
        if (graphicContext == null || environment == null || context == null || !enabled || pointsByGroup.isEmpty()) return
        val settings = settings ?: return

        // Cleared before rebuilding so the previous frame's renderables, which were already
        // released after their draw, are not drawn again.
        collidables.clear()
        blurCollidables.clear()

        val renderer = environment as NavMapRenderer
        val camera = renderer.camera

        val width = camera.clientWidth.toInt()
        val height = camera.clientHeight.toInt()

        // Both buffers track the camera client size; rotating from 1080x1920 to 1920x1080, for
        // example, deletes and recreates each one. A zero width or height skips reallocation, so
        // buffers of the old size stay in use, or, if none exist yet, the checks below end the
        // frame.
        if (width > 0 && height > 0) {
            // Reallocate offscreenBuffer
            val currentOffscreen = offscreenBuffer
            if (currentOffscreen == null || currentOffscreen.width != width || currentOffscreen.height != height) {
                if (currentOffscreen != null) {
                    graphicContext.deleteFramebuffer(currentOffscreen)
                }
                val newOffscreen = graphicContext.createFramebuffer(width, height)
                offscreenBuffer = newOffscreen
                offscreenFramebuffer = graphicContext.wrapFramebuffer(newOffscreen)
            }

            // Reallocate secondaryBuffer
            val currentSecondary = secondaryBuffer
            if (currentSecondary == null || currentSecondary.width != width || currentSecondary.height != height) {
                if (currentSecondary != null) {
                    graphicContext.deleteFramebuffer(currentSecondary)
                }
                val newSecondary = graphicContext.createFramebuffer(width, height)
                secondaryBuffer = newSecondary
                secondaryFramebuffer = graphicContext.wrapFramebuffer(newSecondary)
            }
        }

        val offscreen = offscreenBuffer ?: return
        val offscreenFb = offscreenFramebuffer ?: return
        val secondary = secondaryBuffer ?: return
        val secondaryFb = secondaryFramebuffer ?: return

        // Points are placed with the perspective projection; the full-screen blur quad later
        // switches to ortho 2D.
        camera.setProjectionPerspective()

        // Groups are merged in insertion order and then split by bloomingStatus, so each status
        // gets one geometry holding all of its locations, whatever group they came from.
        val points = pointsByGroup.map { it.value }.flatten()
        val pointsByStatus = points.groupBy { point ->
            point.bloomingStatus
        }
        val latLngByStatus = pointsByStatus.map { it.key to it.value.map { it.info.location } }
        val latLngListByStatus = latLngByStatus.toMap()

        val pointRenderables = mutableListOf<GlPointRenderable>()
        val pointInstances = mutableListOf<MaterialInstance>()
        val pointTextures = mutableListOf<Texture>()

        for ((status, latLngList) in latLngListByStatus) {
            // A status with no configured color gets no texture, instance or renderable.
            val color = settings.colors.getNtColor(status) ?: continue

            // Every status gets its own texture made from the same white 64x64 circle; the color
            // comes from setMask, not from the bitmap.
            val colorTexture = graphicContext.createTexture(circleBitmap)
            pointTextures += colorTexture

            val instance = graphicContext.createTransform().apply {
                setColorTexture(colorTexture)
                // Point size scales with screen density; for example, size 12 at density 3 gives
                // 36.
                setBrightness(settings.size * density)
                setMask(color)
            }

            pointInstances += instance

            val geometry = PointGeometry(latLngList)
            // Draw order is the status's index in the reversed list. With four statuses, the first
            // listed gets 3 and the last gets 0; a status absent from the list gets -1.
            val order = CherryBlossomBloomStatus.statuses.reversed().indexOf(status)

            val renderable = GlPointRenderable(geometry, instance, order).also {
                pointRenderables += it
            }

            blurCollidables.addRenderable(color.toHexString(), renderable)
        }

        // draw the points into the offscreen framebuffer
        val action = BlossomPassAction(this, offscreenFb, graphicContext, camera)
        // Pass 1: BlossomPassAction clears offscreenFb to transparent white and draws
        // drawer.renderer into it.
        graphicContext.runInFrame(offscreenFb, action)

        // Released only after runInFrame has drawn them, because the renderer still refers to
        // these instances and textures during the draw.
        pointRenderables.forEach {
            it.clearMaterialInstance()
            it.release()
        }
        pointInstances.forEach { it.dispose() }
        pointTextures.forEach { it.dispose() }

        val alpha = settings.alpha
        val weightSize = 7
        val weightFactor = 20f
        val hQuality = offscreen.colorTexture

        // With ortho 2D, the quad below, which spans (0,0) to (clientWidth, clientHeight), covers
        // the whole view. Blending switches to SRC_ALPHA, ONE_MINUS_SRC_ALPHA.
        camera.setProjectionOrtho2D()
        graphicContext.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)

        val maxX = camera.clientWidth
        val maxY = camera.clientHeight

        val vertices =
            floatArrayOf(0f, 0f, 0f, maxY, maxX, maxY, maxX, 0f)

        val buffer = BufferUtils.toFloatBuffer(vertices)

        val positionAttribute = VertexBuffer.PositionAttribute(buffer, 2, 8)

        // Texture coordinates pair with the vertices in order: screen (0,0) samples v = 1 and (0,
        // maxY) samples v = 0, so the texture is flipped vertically relative to screen y.
        val texCoords = BufferUtils.toFloatBuffer(
            floatArrayOf(
                0f,
                1f,
                0f,
                0f,
                1f,
                0f,
                1f,
                1f
            )
        )

        val texCoordAttribute = VertexBuffer.TexCoordAttribute(texCoords, 0)

        val vertexData = graphicContext.createGlVertexBuffer(
            4, positionAttribute, texCoordAttribute
        )
        // Four vertices drawn as a triangle fan form the two triangles of the quad.
        val mesh = graphicContext.createVertexMesh(0, 4, PrimitiveType.TRIANGLE_FAN, vertexData)
        val blur = graphicContext.createBlurTextureMaterial()
        blur.run {
            setWeightSize(weightSize)
            setWeightFactor(weightFactor)
            setMesh(mesh)
            setTextures(null, camera.modelViewMatrix, camera.projectionMatrix)
        }

        // first blur pass: draw the offscreen color texture into the secondary framebuffer
        val blurAction = BloomDrawAction(blur, secondaryFb, hQuality, graphicContext)

        // Pass 2: the blur material samples the offscreen color texture and writes into
        // secondaryFb.
        graphicContext.runInFrame(secondaryFb, blurAction)

        // second blur pass: draw the secondary color texture with the configured alpha
        blur.run {
            // Pass 3 reuses the same material, now reading the secondary buffer tinted white with
            // the configured alpha. It draws outside runInFrame, into the target bound at that
            // point, and the material is disposed right after.
            setColorTexture(secondary.colorTexture)
            setVisible(false)

            setMask(FloatColor(1f, 1f, 1f, alpha))
            draw()
            dispose()
        }

        camera.setProjectionOrtho2D()

        // Leaves the camera in ortho 2D and sets blending to ONE, ONE_MINUS_SRC_COLOR for whatever
        // draws next.
        graphicContext.setViewport(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_COLOR)
    }

    /**
     * Drops the references, so the next drawContent finds them null and allocates new buffers.
     */
    override fun onUnload() {
        offscreenBuffer = null
        offscreenFramebuffer = null
        secondaryBuffer = null
        secondaryFramebuffer = null
    }

    override fun handleGesture(event: TouchEvent?): Boolean {
        return false
    }

    override fun onDestroy() {
    }

    // \/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\
    // GL stuff
    // \/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\/\
    private val circleBitmap =
        Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888)
            .also {
                // The fill is white so that the per-status mask alone sets the color; a radius of
                // 32 centered at (32,32) fills the bitmap edge to edge.
                val paint = Paint().apply { color = Color.WHITE }
                val canvas = Canvas(it)
                val radius = 64 / 2f
                canvas.drawCircle(radius, radius, radius, paint)
            }

    /**
     * Falls back to 1 without a context; drawContent returns early in that case anyway.
     */
    private val density = context?.resources?.displayMetrics?.density ?: 1f
}
