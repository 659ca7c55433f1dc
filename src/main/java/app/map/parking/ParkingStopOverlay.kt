/*
 * Draws parking-lot and parking-entrance outlines into an offscreen framebuffer, lays that texture
 * over the screen at a set opacity, and resolves taps on the outlines. drawContent runs under the
 * lock. It strokes every layer of both synchronized lists with the non-null painters, copies the
 * layers into drawMultiSegmentList, and then draws the stops whose id matches focusedLinkId on
 * top. handleGesture takes the same lock, turns a touch-up into a world position, and handleTap
 * searches drawMultiSegmentList, so taps only see layers from the last drawn frame. The removal
 * methods also take the lock, so they never interleave with a frame or a tap.
 */
package app.map.parking

import android.content.Context
import com.sysazo.components.common.location.NTGeoLocation
import com.sysazo.components.common.location.NTLocationUtil
import com.sysazo.components.map3.render.ndk.NTNvCamera
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import app.color.BoundingBox
import app.color.FloatColor
import app.map.Environment
import app.map.NavMapRenderer
import app.symbol.ListFactory
import geo.GeoUtils
import map.mesh.TouchEvent
import render.gl.BlendFactor
import render.gl.BufferUtils
import render.gl.DrawableOverlay
import render.gl.GlRenderContext
import render.gl.Mesh
import render.gl.PrimitiveType
import render.gl.RenderTarget
import render.gl.VertexBuffer
import ui.BaseUiElement
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class ParkingStopOverlay(context: Context, environment: Environment) : BaseUiElement(environment) {
    /**
     * Hit tolerance in physical pixels, set once in init from 28 dp.
     */
    private val touchRadius: Int
    /**
     * Private copy of the renderer camera, refreshed each frame; tap handling uses it for
     * screen-to-world conversion and zoom, so taps follow the view of the last drawn frame.
     */
    private val camera = NTNvCamera()
    /**
     * Offscreen target sized to the client area; it is recreated when that size changes.
     */
    private var offscreenTarget: RenderTarget? = null
    private var offscreenFramebuffer: DrawableOverlay? = null
    /**
     * Opacity used when compositing the offscreen texture, applied through the mask colour's
     * alpha.
     */
    var alpha = 1.0f
    /**
     * For every layer, each non-null painter of a pair is applied in turn, the outer one before
     * the inner one.
     */
    var parkingInLinePainter: INTNvGLStrokePainter? = null
    var parkingOutLinePainter: INTNvGLStrokePainter? = null
    var parkingStopInLinePainter: INTNvGLStrokePainter? = null
    var parkingStopOutLinePainter: INTNvGLStrokePainter? = null
    /**
     * Painters for stops whose parkingStopId equals focusedLinkId, drawn after the composite.
     */
    var focusedInLinePainter: INTNvGLStrokePainter? = null
    var focusedOutLinePainter: INTNvGLStrokePainter? = null
    /**
     * Null turns off the highlight pass.
     */
    var focusedLinkId: String? = null
        set(value) {
            field = value
        }
    private val parkingMultiSegmentList: MutableList<ParkingStopLayer> =
        ListFactory.newSynchronizedList() as MutableList<ParkingStopLayer>
    /**
     * Entrance layers are stroked after the lot layers.
     */
    private val parkingStopMultiSegmentList: MutableList<ParkingStopLayer> =
        ListFactory.newSynchronizedList() as MutableList<ParkingStopLayer>
    /**
     * Tap snapshot taken during the offscreen pass, with entrance layers first; handleTap stops at
     * the first layer that reports a hit, so entrances are tried before lots.
     */
    private val drawMultiSegmentList: LinkedList<ParkingStopLayer> = LinkedList()
    private val lock = ReentrantLock()

    init {
        val metrics = context.resources.displayMetrics
        // For example, density 3.0 gives 84 px.
        touchRadius = (28.0f * metrics.density).toInt()
    }

    override fun update(gl: GlRenderContext) {}

    /**
     * Rebuilds the offscreen picture of all layers every frame, composites it, then draws the
     * focused stop, all while holding lock.
     */
    override fun drawContent(gl: GlRenderContext, environment: Environment) {
        lock.withLock {
            // Returning here skips the rebuild below, so drawMultiSegmentList is emptied first and
            // taps find no layers.
            if (parkingStopMultiSegmentList.isEmpty() && parkingMultiSegmentList.isEmpty()) {
                drawMultiSegmentList.clear()
                return
            } else if (parkingOutLinePainter == null && parkingInLinePainter == null && parkingStopOutLinePainter == null && parkingStopInLinePainter == null) {
                return
            }

            // The environment must be a NavMapRenderer; the cast throws otherwise.
            val nvCamera = environment as NavMapRenderer
            // The field copy serves tap handling; the local camera declared next is the renderer's
            // own and is what this frame draws with.
            camera.set(nvCamera.camera)
            val camera = nvCamera.camera
            val width = camera.clientWidth.toInt()
            val height = camera.clientHeight.toInt()
            // A zero-size client area leaves any existing target as is; with no target yet, the
            // frame ends at the elvis returns below.
            if (width > 0 && height > 0) {
                var target = offscreenTarget
                // A new framebuffer is made only on first use or on a size change, and the old one
                // is deleted first.
                if (target == null || target.width != width || target.height != height) {
                    if (target != null) {
                        gl.deleteFramebuffer(target)
                    }

                    target = gl.createFramebuffer(width, height)
                    offscreenTarget = target
                    offscreenFramebuffer = gl.wrapFramebuffer(target);
                }
            }

            val target = offscreenTarget ?: return
            val r2d = offscreenFramebuffer ?: return
            camera.setProjectionPerspective()

            gl.runInFrame(r2d) {
                // Clearing to fully transparent white means pixels with no outline add nothing
                // when composited.
                r2d.addLayer(transparentWhite)
                r2d.render()
                gl.release()
                gl.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)
                // Refresh the tap snapshot, entrances first.
                drawMultiSegmentList.clear()
                drawMultiSegmentList.addAll(parkingStopMultiSegmentList)
                drawMultiSegmentList.addAll(parkingMultiSegmentList)

                for (parkingGroup in parkingMultiSegmentList) {
                    // 駐車場のポリゴンの描画
                    parkingOutLinePainter?.let {
                        parkingGroup.renderSegments(gl, camera, it)
                    }
                    parkingInLinePainter?.let {
                        parkingGroup.renderSegments(gl, camera, it)
                    }
                }

                for (parkingStopGroup in parkingStopMultiSegmentList) {
                    // 駐車場出入り口のポリゴンの描画
                    parkingStopOutLinePainter?.let {
                        parkingStopGroup.renderSegments(gl, camera, it)
                    }
                    parkingStopInLinePainter?.let {
                        parkingStopGroup.renderSegments(gl, camera, it)
                    }
                }
                gl.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)
            }

            // Switch to an orthographic 2D projection so the quad is laid out in screen pixels.
            camera.setProjectionOrtho2D()
            // The quad is rebuilt each frame from the current client size.
            val mesh = createQuadMesh(gl, camera.clientWidth, camera.clientHeight)
            val transform = gl.createTransform()
            with(transform) {
                setColorTexture(target.colorTexture)
                // The white mask keeps the texture colours and scales its alpha; an alpha of 0.5
                // draws the outlines at half opacity.
                setMask(FloatColor(1.0f, 1.0f, 1.0f, alpha))
                setMesh(mesh)
                setTextures(null, camera.modelViewMatrix, camera.projectionMatrix)
                draw()
            }

            gl.setMeshSource(mesh)
            gl.setMaterial(transform)

            if (focusedLinkId != null) {
                camera.setProjectionPerspective()
                // 駐車場リストを取得・整理する
                val segmentList = mutableListOf<ParkingStopSegment>()
                // Gather every stop of every snapshot layer; if a matching id appears in several
                // layers, each match is drawn.
                drawMultiSegmentList.forEach {
                    segmentList.addAll(it.stops)
                }

                segmentList.asSequence().filter { it.parkingStopData.parkingStopId == focusedLinkId }.forEach { parkingSegment ->
                    parkingSegment.render(gl, camera, focusedOutLinePainter)
                    parkingSegment.render(gl, camera, focusedInLinePainter)
                }

                // Restore the 2D projection that the frame ends with.
                camera.setProjectionOrtho2D()
            }
        }
    }

    /**
     * Only touch-up events outside the sky area count as taps; any other event returns false so
     * other handlers can take it.
     */
    override fun handleGesture(event: TouchEvent): Boolean {
        lock.withLock {
            if (!enabled) {
                return false
            }

            // not handle touch moves
            val action = event.action
            val screenPosition = event.point
            if (action != TouchEvent.TouchAction.TOUCH_UP) {
                return false
            } else if (camera.skyRect.contains(screenPosition.x, screenPosition.y)) {
                return false
            }

            if (event.action == TouchEvent.TouchAction.TOUCH_UP) {
                // Uses the camera copied in the last drawContent.
                val position = camera.clientToWorld(screenPosition.x, screenPosition.y)
                return handleTap(position)
            } else {
                return false
            }
        }
    }

    /**
     * Builds a square around the tap that extends half the touch radius in degrees on each side,
     * then reports the nearest stop in the first layer that has a hit.
     */
    private fun handleTap(location: NTGeoLocation): Boolean {
        // For example, 56 px at 0.00001 degrees per pixel gives 0.00056 degrees, so the box spans
        // ±0.00028 degrees.
        val deg = touchRadius.toDouble() * GeoUtils.degreesPerPixel(
            camera.tileZoomLevel,
            camera.tileSize.toFloat(),
            location
        )
        val radius = deg / 2
        val southwest = NTGeoLocation(location.latitude - radius, location.longitude - radius)
        val northeast = NTGeoLocation(location.latitude + radius, location.longitude + radius)
        val area = BoundingBox(southwest, northeast)

        for (parkingGroup in drawMultiSegmentList) {

            // Each layer is locked while its stops are read.
            val success = synchronized(parkingGroup) {
                // Layers whose hasSelection is false never take a tap.
                if (parkingGroup.hasSelection) {
                    val touchLocationList = LinkedList<ParkingStopSegment>()
                    for (segment in parkingGroup.stops) {
                        // The box test narrows the candidates before exact distances are computed.
                        if (segment.intersects(area)) {
                            touchLocationList.add(segment)
                        }
                    }

                    var nearestSegment: ParkingStopSegment? = null
                    var nearestPoint: NTGeoLocation? = null
                    // Starting at Int.MAX_VALUE makes the first candidate the nearest; on equal
                    // distances the earlier stop is kept.
                    var nearestDistance = 2147483647

                    for (segment in touchLocationList) {
                        val point: NTGeoLocation = NTLocationUtil.calcNearestLocation(location, segment.locations)
                        val distance: Int = NTLocationUtil.getDistance(location, point)
                        if (distance < nearestDistance) {
                            nearestSegment = segment
                            nearestPoint = point
                            nearestDistance = distance
                        }
                    }
                    if (nearestSegment != null) {
                        // The tap counts as handled even when no listener is set.
                        if (nearestPoint != null) {
                            parkingGroup.listener?.onClickParkingStopSegment(nearestSegment.parkingStopData, nearestPoint)
                        }
                        true
                    } else {
                        false
                    }
                } else {
                    // do nothing
                    false
                }
            }

            if (success) {
                return true
            }
        }

        return false
    }

    /**
     * A removed layer stays in the tap snapshot until the next drawContent rebuilds it.
     */
    fun removeParkingGroup(parkingGroup: ParkingStopLayer) {
        lock.withLock {
            parkingMultiSegmentList.remove(parkingGroup)
        }
    }

    fun removeParkingStopGroup(parkingStopGroup: ParkingStopLayer) {
        lock.withLock {
            parkingStopMultiSegmentList.remove(parkingStopGroup)
        }
    }

    override fun onDestroy() {
        camera.destroy()
    }

    /**
     * References are dropped without deleting the framebuffer; the next drawContent creates a new
     * one.
     */
    override fun onUnload() {
        offscreenTarget = null
        offscreenFramebuffer = null
    }

    companion object {
        /**
         * Clear colour for the offscreen target; alpha 0 keeps untouched pixels see-through.
         */
        val transparentWhite = FloatColor(1.0f, 1.0f, 1.0f, 0.0f)

        /**
         * Builds a full-screen quad as a triangle fan with corners (0,0), (0,h), (w,h) and (w,0).
         */
        private fun createQuadMesh(gl: GlRenderContext, screenWidth: Float, screenHeight: Float): Mesh {
            val positions = floatArrayOf(
                0.0f,
                0.0f,
                0.0f,
                screenHeight,
                screenWidth,
                screenHeight,
                screenWidth,
                0.0f
            )

            val positionBuffer = BufferUtils.toFloatBuffer(positions)
            // Two floats per vertex, with an 8-byte stride.
            val positionAttribute = VertexBuffer.PositionAttribute(positionBuffer, 2, 2 * 4)

            // The texture v coordinate runs opposite to screen y, so the corner at y 0 samples v
            // 1, matching GL textures whose origin is at the bottom left.
            val textureCoords = floatArrayOf(0.0f, 1.0f, 0.0f, 0.0f, 1.0f, 0.0f, 1.0f, 1.0f)
            val textureBuffer = BufferUtils.toFloatBuffer(textureCoords)
            val textureAttribute = VertexBuffer.TexCoordAttribute(textureBuffer, 0)

            val vertexBuffer = gl.createGlVertexBuffer(4, positionAttribute, textureAttribute)
            return gl.createVertexMesh(0, 4, PrimitiveType.TRIANGLE_FAN, vertexBuffer)
        }
    }
}
