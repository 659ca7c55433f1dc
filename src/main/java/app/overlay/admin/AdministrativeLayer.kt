package app.overlay.admin

import app.color.FloatColor
import app.map.Environment
import app.map.NavMapRenderer
import com.sysazo.components.map3.render.manager.administrativepolygon.NTAdministrativeLineStyle
import ui.BaseUiElement
import com.sysazo.components.map3.render.ndk.gl.administrative.NTNvGLAdministrativePolygonRenderer
import map.mesh.TouchEvent
import render.gl.BlendFactor
import render.gl.GlLineRenderable
import render.gl.GlRenderContext
import render.gl.MapObjectManager
import render.gl.PolygonRenderableImpl
import render.gl.ScreenQuadRenderer
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 行政区画レイヤー本体.
 */
class AdministrativeLayer(environment: Environment) : BaseUiElement(environment) {

    /**
     * ラベル描画に渡すソース.
     */
    @JvmField var labelSource: FloatColor? = null

    /**
     * 行政区画レンダラ.
     */
    internal val polygonRenderer = NTNvGLAdministrativePolygonRenderer()

    /**
     * ラベル表示フラグ.
     */
    @JvmField var showLabels = false

    override fun update(glContext: GlRenderContext?) {

    }

    override fun drawContent(
        glContext: GlRenderContext?,
        environment: Environment?
    ) {
        if (glContext == null || environment == null) {
            return
        }

        // The lock keeps drawing, clearLines and clearFills from interleaving. Fills and lines
        // moved into removedFills and removedLines by the clear methods are released here, at the
        // start of the next draw.
        lock.withLock {
            releaseRemoved()

            val lines = lineManager.nativeSource
            val count1 = fillManager.nativeSource.getRenderableCount()
            val count2 = lines.getRenderableCount()

            // Removed fills and lines are freed even when nothing is drawn. The blend setup below
            // is skipped when both sources are empty.
            if (count1 < 1 && count2 < 1) {
                return
            }
            // Polygons and the label quad are drawn with SRC_ALPHA/ONE_MINUS_SRC_ALPHA blending.
            // The factors are set back to ONE/ONE_MINUS_SRC_ALPHA at the end of the block.
            glContext.setViewport(BlendFactor.SRC_ALPHA, BlendFactor.ONE_MINUS_SRC_ALPHA)
            // After this cast, environment is a NavMapRenderer for the rest of the block, which
            // gives access to camera. A different Environment throws ClassCastException.
            environment as NavMapRenderer // キャスト必須
            glContext.getNative().let {
                polygonRenderer.draw(it, environment.camera)
            }

            if (showLabels) {
                labelSource?.let {
                    val c = environment.camera
                    // The ortho projection puts the quad in screen coordinates: it starts at
                    // skyRect.bottom and spans the client size.
                    c.setProjectionOrtho2D()
                    labelRenderer.drawQuad(
                        glContext,
                        c,
                        null,
                        0f,
                        c.skyRect.bottom,
                        c.clientWidth,
                        c.clientHeight,
                        it,
                        true
                    )
                }
                glContext.runWithBlend(false, false)
            }
            glContext.setViewport(BlendFactor.ONE, BlendFactor.ONE_MINUS_SRC_ALPHA)
        }
    }

    override fun handleGesture(event: TouchEvent?): Boolean {
        return false
    }

    /**
     * ラインクリア.
     */
    fun clearLines() {
        // Lines are not released here. The renderables move to removedLines and lineMap is emptied.
        lock.withLock {
            lineManager.clear()
            removedLines.addAll(lineMap.values)
            lineMap.clear()
        }
    }

    /**
     * 塗りクリア.
     */
    fun clearFills() {
        // Fills are not released here. They move to removedFills, and the next drawContent releases
        // them under the same lock.
        lock.withLock {
            fillManager.clear()
            removedFills.addAll(fillMap.values)
            fillMap.clear()
        }
    }

    /**
     * Maps are emptied and the pending fills and lines released before the native sources and
     * then the renderer are destroyed.
     */
    override fun onDestroy() {
        clearFills()
        clearLines()
        releaseRemoved()
        fillManager.destroy()
        lineManager.destroy()
        polygonRenderer.destroy()
    }

    override fun onUnload() {
        clearFills()
        clearLines()
        releaseRemoved()
    }

    /** Releases the fills and lines that the clear methods moved aside, and empties both lists. */
    private fun releaseRemoved() {
        removedFills.forEach { it.release() }
        removedFills.clear()
        removedLines.forEach { it.release() }
        removedLines.clear()
    }

    /** 塗りポリゴンの表示源 */
    @JvmField val fillManager = MapObjectManager()
    /**
     * Each key maps to one fill. On clear, all values move to removedFills.
     */
    @JvmField val fillMap = mutableMapOf<FloatColor, PolygonRenderableImpl>()
    @JvmField val removedFills = mutableListOf<PolygonRenderableImpl>()

    /** ラインの表示源 */
    @JvmField val lineManager = MapObjectManager()
    @JvmField val lineMap = mutableMapOf<NTAdministrativeLineStyle, GlLineRenderable>()
    @JvmField val removedLines = mutableListOf<GlLineRenderable>()

    /** ラベルquad描画 */
    private val labelRenderer = ScreenQuadRenderer()

    /**
     * Guards the sources, maps and pending lists that both drawContent and the clear methods
     * touch.
     */
    @JvmField val lock = ReentrantLock()

    /**
     * This block must stay below fillManager and lineManager. Kotlin runs initializers in textual
     * order, so placed earlier it would see them unset.
     */
    init {
        // 表示源とレンダラを接続
        polygonRenderer.setDataSource(fillManager.nativeSource, lineManager.nativeSource)
    }
}
