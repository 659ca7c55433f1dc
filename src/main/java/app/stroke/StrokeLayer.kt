/*
 * Map UI layer that draws route stroke segments in three passes under one lock: side strokes, main
 * line strokes, then road-width strokes for the selected roadWidthId. Each holder's painter is
 * looked up by its lineStyle, and a holder without a painter is skipped in that pass. Segments are
 * copied into activeSegments before drawing, and removeSegment takes the same lock. No stroke is
 * drawn while the floor is indoor, except in the road-width pass, which does not check the floor.
 */
package app.stroke

import app.map.Environment
import app.map.NavMapRenderer
import app.symbol.ListFactory
import com.sysazo.components.map3.render.ndk.gl.INTNvGLStrokePainter
import map.mesh.TouchEvent
import render.gl.GlRenderContext
import ui.BaseUiElement
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

class StrokeLayer(environment: Environment) : BaseUiElement(environment) {
    /**
     * Keyed by lineStyle. drawContent returns at once if this map or sidePainters is empty, which
     * also skips the road-width pass.
     */
    val painters = mutableMapOf<Any, INTNvGLStrokePainter>()
    val sidePainters = mutableMapOf<Any, INTNvGLStrokePainter>()
    var mainPainter: INTNvGLStrokePainter? = null
    var subPainter: INTNvGLStrokePainter? = null
    /**
     * When null, the road-width pass is skipped. Otherwise only segments whose roadWidthId equals
     * it are drawn.
     */
    var roadWidthId: String? = null

    @Suppress("UNCHECKED_CAST")
    val segments = ListFactory.newSynchronizedList() as MutableList<RouteSegmentHolder>

    /**
     * Scratch list refilled from segments on each draw and only touched while lock is held.
     */
    val activeSegments = LinkedList<RouteSegmentHolder>()
    val lock = ReentrantLock()

    override fun onUnload() {

    }

    override fun onDestroy() {

    }

    override fun update(renderContext: GlRenderContext) {
    }

    override fun drawContent(canvas: GlRenderContext, renderer: Environment) {
        if (painters.isEmpty() || sidePainters.isEmpty()) {
            return
        }
        (renderer as NavMapRenderer).camera.setProjectionPerspective() // 3D描画の準備

        lock.withLock {
            activeSegments.clear()
            activeSegments.addAll(segments)

            // side handling
            for (holder in activeSegments) {
                // The side pass runs fully before the line pass, so every line stroke is drawn
                // after all side strokes.
                val style = sidePainters[holder.lineStyle] ?: continue
                val camera = renderer.camera
                val floorData = renderer.getFloor()
                // Holds the holder's monitor while its multiSegment renders. The floor is re-read
                // for each holder.
                synchronized(holder) {
                    if (!floorData.isIndoor()) {
                        holder.multiSegment.render(canvas, camera, style)
                    }
                }
            }

            // line rendering
            holder_loop@ for (holder in activeSegments) {
                val style = painters[holder.lineStyle] ?: continue@holder_loop
                val camera = renderer.camera
                val floorData = renderer.getFloor()
                synchronized(holder) {
                    if (!floorData.isIndoor()) {
                        holder.multiSegment.render(canvas, camera, style)
                    }
                }
            }

            // roadWidth handling
            val width = roadWidthId ?: return
            // Reached only when roadWidthId is set. The return above leaves drawContent, and
            // withLock still releases the lock.
            for (holder in activeSegments) {
                for (segment in holder.segments) {
                    // Every segment reaching this line must be a RoadWidthSegment, or the cast
                    // throws.
                    if ((segment as RoadWidthSegment).roadWidthData.roadWidthId == width) {
                        // For the same segment, the sub painter draws first and the main painter
                        // second.
                        segment.render(canvas, renderer.camera, subPainter)
                        segment.render(canvas, renderer.camera, mainPainter)
                    }
                }
            }
        }
    }

    override fun handleGesture(event: TouchEvent): Boolean {
        return false
    }

    /**
     * Waits for any draw pass holding the lock before removing.
     */
    fun removeSegment(segment: RouteSegmentHolder) {
        lock.withLock {
            segments.remove(segment)
        }
    }

}
